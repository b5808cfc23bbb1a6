/*
 * Holds a position in a flatbuffer table inside a ByteBuffer and reads short entries relative to
 * tablePos. Callers must set buffer, tablePos and fieldCount before calling getField, because the
 * constructor sets none of them.
 */
package androidx.emoji2.text.flatbuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;

public class TableReader {

    public int offset;
    public ByteBuffer buffer;
    public int tablePos;
    public int fieldCount;

    public TableReader() {
        // Make sure the shared Utf8 instance exists.
        Utf8.getDefault();
    }

    // Reads the short at the given index after tablePos, or 0 when the index is out of range.
    public final int getField(int index) {
        // index is a byte offset from tablePos. Indexes at or beyond fieldCount read as the
        // default 0.
        return index < this.fieldCount ? this.buffer.getShort(this.tablePos + index) : 0;
    }
}
