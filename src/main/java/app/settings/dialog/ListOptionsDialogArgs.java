/*
 * Holds the five navigation arguments of the list-options dialog and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order (title, key, entries, entryValues, value) and throws
 * IllegalArgumentException at the first one that is absent or, for the three strings, null.
 * equals, hashCode and toString cover all five fields.
 */
package app.settings.dialog;

import android.os.Bundle;

/**
 * Arguments to pass for the {@code ListOptionsDialogFragment} fragment.
 * <p>
 * Note: Used to pass arguments between fragments (navigation).
 *
 */
public final class ListOptionsDialogArgs implements androidx.navigation.NavArgs {
   /**
    * title and key are checked for non-null values in fromBundle.
    */
   public final String title, key;
   /**
    * Plain ints: fromBundle only requires their keys to be present.
    */
   public final int entries, entryValues;
   /**
    * The last argument checked by fromBundle, and like title and key it must be non-null.
    */
   public final String value;

   /**
    * The constructor takes its parameters in the same order fromBundle reads them.
    */
   public ListOptionsDialogArgs(String title, String key, int entries, int entryValues, String value) {
      this.title = title;
      this.key = key;
      this.entries = entries;
      this.entryValues = entryValues;
      this.value = value;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (!(object instanceof ListOptionsDialogArgs)) {
         return false;
      }
      // The strings are compared null-aware through Intrinsics.areEqual, and the two ints by
      // value.
      ListOptionsDialogArgs that = (ListOptionsDialogArgs) object;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
         return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) {
         return false;
      }
      if (this.entries != that.entries) {
         return false;
      }
      if (this.entryValues != that.entryValues) {
         return false;
      }
      return kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value);
   }

   @Override
   public int hashCode() {
      // Combines title, key, entries, entryValues and value in that order with multiplier 31, so
      // swapping the two ints usually changes the hash: entries 1 and entryValues 2 give 1*31+2=33
      // at that step, while 2 and 1 give 63. It dereferences the strings directly and so expects
      // them to be non-null.
      int result = title.hashCode();
      result = 31 * result + key.hashCode();
      result = 31 * result + entries;
      result = 31 * result + entryValues;
      return 31 * result + value.hashCode();
   }

   @Override
   public String toString() {
      // Builds the text with a single StringBuilder instead of repeated concatenation.
      StringBuilder sb = new StringBuilder("ListOptionsDialogFragmentArgs(title=");
      sb.append(title).append(", key=").append(key).append(", entries=").append(entries)
         .append(", entryValues=").append(entryValues).append(", value=");
      return sb.append(value).append(')').toString();
   }

   /**
    * Rejects a null bundle before reading anything from it.
    */
   public static ListOptionsDialogArgs fromBundle(Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before the first read from the bundle.
      bundle.setClassLoader(ListOptionsDialogArgs.class.getClassLoader());
      // Example: a Bundle holding only title and key fails on entries, even though entryValues and
      // value are also missing.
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
            } else if (!bundle.containsKey("entries")) {
               throw new IllegalArgumentException(
                  "Required argument \"entries\" is missing and does not have an android:defaultValue"
               );
            } else {
               // A present key is enough for the int arguments, because getInt cannot return null.
               int entries = bundle.getInt("entries");
               if (!bundle.containsKey("entryValues")) {
                  throw new IllegalArgumentException(
                     "Required argument \"entryValues\" is missing and does not have an android:defaultValue"
                  );
               } else {
                  int entryValues = bundle.getInt("entryValues");
                  if (!bundle.containsKey("value")) {
                     throw new IllegalArgumentException(
                        "Required argument \"value\" is missing and does not have an android:defaultValue"
                     );
                  } else {
                     // The key may be present and still map to null, which the next check rejects.
                     String value = bundle.getString("value");
                     if (value == null) {
                        throw new IllegalArgumentException(
                           "Argument \"value\" is marked as non-null but was passed a null value."
                        );
                     } else {
                        return new ListOptionsDialogArgs(title, key, entries, entryValues, value);
                     }
                  }
               }
            }
         }
      }
   }
}
