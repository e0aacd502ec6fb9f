/*
 * Reads and writes versioned-parcelable data on an Android Parcel, splitting it into keyed fields.
 * On write, setOutputField starts a field with a size placeholder and its key, and closeField
 * later fills in that size. On read, readField walks the fields in order, jumping ahead by each
 * stored size until it reaches the requested key, and leaves the parcel at that field's payload.
 * Sub-streams made by createSubParcel share the parcel and the reflection caches but cover a
 * narrower range.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelStream extends VersionedParcel {
    /**
     * Key of the field being written. It stays -1 until a field starts, and while it is -1
     * closeField does nothing.
     */
    public int markedKey = -1;
    public final int end;
    /**
     * Maps each written key to the parcel position of its size slot.
     */
    public final SparseIntArray positions;
    public final String indent;
    /**
     * Key of the field most recently reached by readField. It stays -1 until the first field
     * header is read.
     */
    public int currentKey = -1;
    /**
     * Position of the next unread field header. It starts equal to start.
     */
    public int nextPos;
    public final int start;
    public final Parcel parcel;

    @Override
    public final ParcelStream createSubParcel() {
        Parcel parcel = this.parcel;
        // If no field has been read yet, the child runs to this stream's end. Otherwise it stops
        // where the current field ends.
        int copyEnd = this.nextPos == this.start ? this.end : this.nextPos;
        return new ParcelStream(parcel, parcel.dataPosition(), copyEnd, this.indent + "  ",
                this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int start, int end, String indent, ArrayMap<String, Method> getterCache, ArrayMap<String, Method> setterCache, ArrayMap<String, Class> classCache) {
        super(getterCache, setterCache, classCache);
        this.positions = new SparseIntArray();
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextPos = start;
        this.indent = indent;
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true, which matches the 1 or 0 written by writeBoolean.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int length = parcel.readInt();
        // A negative length yields null. writeByteArray writes -1 for a null array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean readField(int key) {
        // Skips ahead field by field (size, then key) until the key is found or passed.
        while (true) {
            if (this.nextPos >= this.end) {
                if (this.currentKey != key) {
                    return false;
                }

                return true;
            }

            if (this.currentKey == key) {
                return true;
            }

            // Keys are compared as decimal strings, so a field with key 10 does not stop a search
            // for key 9, because "10" sorts before "9".
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }

            int fieldPos = this.nextPos;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldPos);
            // Example: a header at 100 holding size 12 and key 3 sets nextPos to 112 and leaves
            // the parcel at 108, the start of the payload.
            int fieldSize = parcel.readInt();
            this.currentKey = parcel.readInt();
            this.nextPos += fieldSize;
        }
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Parcelables are resolved with this class's class loader.
        return this.parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void setOutputField(int key) {
        // Closing first seals the previous field's size before the new field's header is written.
        closeField();
        markedKey = key;
        // Records where this field's size slot starts, so closeField can go back to it.
        this.positions.put(key, this.parcel.dataPosition());
        // Size placeholder, filled in by closeField.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    // Writes the size of the last started field back into its placeholder.
    public final void closeField() {
        int key = markedKey;
        if (key >= 0) {
            int fieldStart = this.positions.get(key);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size counts from the size slot itself, so it includes the 8-byte header. A field
            // started at 40 and ended at 52 stores 12.
            parcel.writeInt(dataPosition - fieldStart);
            // Restoring the position lets writing continue after the field.
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final void writeByteArray(byte[] bytes, int offset, int len) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes, offset, len);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override public final void writeLong(long value) { this.parcel.writeLong(value); }
    @Override public final void writeFloat(float value) { this.parcel.writeFloat(value); }
    @Override public final void writeDouble(double value) { this.parcel.writeDouble(value); }
    @Override public final void writeStrongBinder(IBinder binder) { this.parcel.writeStrongBinder(binder); }
    @Override public final void writeStrongInterface(IInterface iInterface) { this.parcel.writeStrongInterface(iInterface); }
    @Override public final void writeBundle(Bundle bundle) { this.parcel.writeBundle(bundle); }
    @Override public final long readLong() { return this.parcel.readLong(); }
    @Override public final float readFloat() { return this.parcel.readFloat(); }
    @Override public final double readDouble() { return this.parcel.readDouble(); }
    @Override public final IBinder readStrongBinder() { return this.parcel.readStrongBinder(); }
    @Override public final Bundle readBundle() { return this.parcel.readBundle(getClass().getClassLoader()); }
}
