/*
 * Holds the five navigation arguments of the edit-text dialog and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order (title, key, value, limitCount, inputType) and
 * throws IllegalArgumentException at the first one that is absent or, for the three strings, null.
 * Equality and hashing cover all five fields, so two argument sets read from the same Bundle are
 * equal and share a hash code.
 */
package app.settings.dialog;

import android.os.Bundle;

/**
 * Arguments to pass for the {@code EditTextDialogFragment} fragment.
 * <p>
 * Note: Used to pass arguments between fragments (navigation).
 *
 */
public final class EditTextDialogArgs implements androidx.navigation.NavArgs {
   public final String title;

   public final int inputType;

   public final boolean limitCount;

   public final String key;

   public final String value;

   /**
    * The parameter order differs from the field order: title, key, value, limitCount, inputType,
    * which matches what fromBundle passes.
    */
   public EditTextDialogArgs(String title, String key, String value, boolean limitCount, int inputType) {
      this.title = title;
      this.key = key;
      this.value = value;
      this.limitCount = limitCount;
      this.inputType = inputType;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof EditTextDialogArgs)) {
         return false;
      }
      EditTextDialogArgs that = (EditTextDialogArgs) object;
      // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
         return false;
      }
      if (this.limitCount != that.limitCount) {
         return false;
      }
      // Both primitive fields must match exactly; all three strings have already matched by this
      // point.
      return this.inputType == that.inputType;
   }

   @Override
   public int hashCode() {
      // Uses the 31-multiplier pattern over title, key and value, then limitCount as 1 for true or
      // 0 for false, then inputType as is. The string fields are dereferenced directly, so the
      // method expects them to be non-null, as fromBundle guarantees.
      int result = title.hashCode();
      result = 31 * result + key.hashCode();
      result = 31 * result + value.hashCode();
      result = 31 * result + (limitCount ? 1 : 0);
      return 31 * result + inputType;
   }

   @Override
   public String toString() {
      return "EditTextDialogFragmentArgs(title=" + title + ", key=" + key + ", value=" + value + ", limitCount=" + limitCount + ", inputType=" + inputType + ")";
   }

   /**
    * Rejects a null bundle before anything is read from it.
    */
   public static EditTextDialogArgs fromBundle(Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets this class's loader on the bundle before any value is read.
      bundle.setClassLoader(EditTextDialogArgs.class.getClassLoader());
      // Example: a Bundle missing both key and value fails with the message about key, because the
      // checks stop at the first problem.
      if (!bundle.containsKey("title")) {
         throw new IllegalArgumentException(
            "Required argument \"title\" is missing and does not have an android:defaultValue"
         );
      } else {
         String title = bundle.getString("title");
         if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
         } else if (!bundle.containsKey("key")) {
            throw new IllegalArgumentException(
               "Required argument \"key\" is missing and does not have an android:defaultValue"
            );
         } else {
            String key = bundle.getString("key");
            if (key == null) {
               throw new IllegalArgumentException(
                  "Argument \"key\" is marked as non-null but was passed a null value."
               );
            } else if (!bundle.containsKey("value")) {
               throw new IllegalArgumentException(
                  "Required argument \"value\" is missing and does not have an android:defaultValue"
               );
            } else {
               String value = bundle.getString("value");
               if (value == null) {
                  throw new IllegalArgumentException(
                     "Argument \"value\" is marked as non-null but was passed a null value."
                  );
               } else if (!bundle.containsKey("limitCount")) {
                  throw new IllegalArgumentException(
                     "Required argument \"limitCount\" is missing and does not have an android:defaultValue"
                  );
               } else {
                  // Primitive arguments only need their key present; getBoolean and getInt cannot
                  // yield null.
                  boolean limitCount = bundle.getBoolean("limitCount");
                  if (!bundle.containsKey("inputType")) {
                     throw new IllegalArgumentException(
                        "Required argument \"inputType\" is missing and does not have an android:defaultValue"
                     );
                  } else {
                     int inputType = bundle.getInt("inputType");
                     return new EditTextDialogArgs(title, key, value, limitCount, inputType);
                  }
               }
            }
         }
      }
   }
}
