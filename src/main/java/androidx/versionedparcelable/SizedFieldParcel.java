/*
 * Serializes VersionedParcel fields into an Android Parcel, framing each field with a size and an
 * id so a reader can skip fields it does not ask for. Writing goes setOutputField, then the value
 * writes, then the next setOutputField or closeField patches in the size. Reading goes readField
 * to seek the id, then the matching read call. position and currentKey carry the read cursor
 * between readField calls, and createSubParcel bounds a nested object to the current field. The
 * typed read and write methods pass straight through to Parcel and add no framing of their own.
 */
package androidx.versionedparcelable;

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

/**
 * Parcel-backed reader and writer. Each field is laid out as [size][id][payload], and size counts
 * from the start of the size int.
 */
public final class SizedFieldParcel extends VersionedParcel {
    /**
     * The exclusive upper bound for the walk in readField. For the root it is the parcel's
     * dataSize.
     */
    public final int endPosition;
    /**
     * The start of the next field that readField has not examined yet. It is not the parcel's own
     * data position.
     */
    public int position;
    public final int startPosition;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Maps a field id to the parcel offset of that field's size placeholder, which closeField
     * reads back.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Holds -1 until setOutputField is first called. closeField uses it to know which placeholder
     * to patch.
     */
    public int currentField = -1;
    /**
     * The id of the field most recently passed by readField, or -1 before any.
     */
    public int currentKey = -1;

    @Override
    public final SizedFieldParcel createSubParcel() {
        // The child shares the parcel and starts at its current data position. It ends at
        // endPosition if no field has been read yet, otherwise at the next field's start. Its
        // prefix grows by two spaces.
        return new SizedFieldParcel(this.parcel, this.parcel.dataPosition(), position == startPosition ? endPosition : position,
                new StringBuilder().append(prefix).append("  ").toString(), mReadCache, mWriteCache, mParcelizerCache);
    }

    public SizedFieldParcel(Parcel parcel) {
        // The root spans from the current data position to the end of the data and gets fresh
        // method and class caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public SizedFieldParcel(Parcel parcel, int initialPosition, int totalSize, String prefix, ArrayMap<String, Method> readers,
            ArrayMap<String, Method> writers, ArrayMap<String, Class> readListeners) {
        super(readers, writers, readListeners);
        this.parcel = parcel;
        this.startPosition = initialPosition;
        this.endPosition = totalSize;
        this.position = initialPosition;
        this.prefix = prefix;
    }

    @Override
    public final void setOutputField(int fieldId) {
        // Closes the open field first so its size gets patched before a new one starts.
        closeField();
        this.currentField = fieldId;
        // Storing the offset lets closeField return to the placeholder once the payload is
        // written.
        this.positions.put(fieldId, this.parcel.dataPosition());
        // 0 is a placeholder for the size, later overwritten by closeField. For example, one int
        // payload gives size 4+4+4 = 12.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 or 0 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        // A negative length marks a null array, matching the -1 written by writeByteArray.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        // The array is sized from the length prefixed by this class. Parcel.readByteArray then
        // reads the length it stored itself and fills the array.
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Uses this class's loader, so Parcelable classes must be visible to it.
        return this.parcel.readParcelable(SizedFieldParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    // Walks the size-prefixed fields until the requested field id is reached.
    @Override
    public final boolean readField(int fieldId) {
        while (true) {
            int pos = this.position;
            int end = this.endPosition;
            if (pos < end) {
                int key = this.currentKey;
                if (key == fieldId) {
                    return true;
                }
                // Keys compare as decimal strings, so "10" sorts before "9". Fields must be
                // written in that order, or later ones are missed.
                if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }
                // Jumps to the next field, reads its size and id, then advances position by size
                // to the field after.
                int fieldStart = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(fieldStart);
                int size = parcel.readInt();
                // After these two reads the data position sits at the payload, which is where the
                // caller's next read begins.
                this.currentKey = parcel.readInt();
                // For example, a field at offset 100 with size 12 moves position to 112, the start
                // of the next field.
                this.position = fieldStart + size;
            } else {
                // At the end, only the last key read can still match.
                return this.currentKey == fieldId;
            }
        }
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        Parcel parcel = this.parcel;
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            // -1 stands for null. readByteArray returns null for any negative length.
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        // Written with flags 0. readCharSequence reads it back through CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public final void writeByteArray(byte[] value, int offset, int len) {
        if (value != null) {
            this.parcel.writeInt(value.length);
            this.parcel.writeByteArray(value, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public final void writeStrongBinder(IBinder value) {
        this.parcel.writeStrongBinder(value);
    }

    @Override
    public final void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    public final void writeBundle(Bundle value) {
        this.parcel.writeBundle(value);
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final Bundle readBundle() {
        // The Bundle is unparcelled with this object's class loader for any Parcelables inside it.
        return this.parcel.readBundle(getClass().getClassLoader());
    }

    // Writes the size of the currently open field in front of it.
    @Override
    public final void closeField() {
        int field = this.currentField;
        // -1 means no field is open, so nothing is patched.
        if (field >= 0) {
            int start = this.positions.get(field);
            Parcel parcel = this.parcel;
            // For example, a field opened at 40 whose payload is one long ends at 56, so 16 is
            // written into the placeholder at 40.
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // Writes the size over the placeholder, then restores the position so writing
            // continues at the end.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
    }
}
