package w1;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.f;

import java.lang.reflect.Method;

/**
 * Parcel-backed reader and writer. Each field is laid out as [size][id][payload], and size counts
 * from the start of the size int.
 */
public final class b_2 extends a_2 {
    public final int endPosition;
    public int position;
    public final int startPosition;
    public final Parcel parcel;
    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();
    public int currentField = -1;
    public int currentKey = -1;

    @Override
    public final b_2 a() {
        // The child shares the parcel and starts at its current data position. It ends at
        // endPosition if no field has been read yet, otherwise at the next field's start. Its
        // prefix grows by two spaces.
        return new b_2(this.parcel, this.parcel.dataPosition(), position == startPosition ? endPosition : position,
                f.c(new StringBuilder(), prefix, "  "), a, b, c);
    }

    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new r.b_2<String, Method>(),
                new r.b_2<String, Method>(), new r.b_2<String, Class>());
    }

    public b_2(Parcel parcel, int initialPosition, int totalSize, String prefix, r.b_2<String, Method> readers,
            r.b_2<String, Method> writers, r.b_2<String, Class> readListeners) {
        super(readers, writers, readListeners);
        this.parcel = parcel;
        this.startPosition = initialPosition;
        this.endPosition = totalSize;
        this.position = initialPosition;
        this.prefix = prefix;
    }

    @Override
    public final void n(int fieldId) {
        // Closes the open field first so its size gets patched before a new one starts.
        endField();
        this.currentField = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // 0 is a placeholder for the size, later overwritten by endField. For example, one int
        // payload gives size 4+4+4 = 12.
        r(0);
        r(fieldId);
    }

    @Override
    public final boolean e() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] f() {
        Parcel parcel = this.parcel;
        int readInt = parcel.readInt();
        // A negative length marks a null array, matching the -1 written by p.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence g() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int i() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T k() {
        return this.parcel.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public final String l() {
        return this.parcel.readString();
    }

    // Walks the size-prefixed fields until the requested field id is reached.
    @Override
    public final boolean h(int fieldId) {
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
                this.currentKey = parcel.readInt();
                this.position = fieldStart + size;
            } else {
                // At the end, only the last key read can still match.
                return this.currentKey == fieldId;
            }
        }
    }

    @Override
    public final void o(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void p(byte[] value) {
        Parcel parcel = this.parcel;
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            // -1 stands for null. f returns null for any negative length.
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void q(CharSequence value) {
        TextUtils.writeToParcel(value, this.parcel, 0);
    }

    @Override
    public final void r(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void t(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public final void u(String value) {
        this.parcel.writeString(value);
    }

    // Writes the size of the currently open field in front of it.
    public final void endField() {
        int field = this.currentField;
        // -1 means no field is open, so nothing is patched.
        if (field >= 0) {
            int start = this.positions.get(field);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            // Writes the size over the placeholder, then restores the position so writing
            // continues at the end.
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
    }
}
