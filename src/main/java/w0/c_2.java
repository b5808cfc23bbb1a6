package w0;

import java.nio.ByteBuffer;

public class c_2 {

    public int offset;
    public ByteBuffer buffer;
    public int tablePos;
    public int fieldCount;

    public c_2() {
        // Make sure the shared d_2 instance exists.
        if (d_2.c == null) {
            d_2.c = new d_2();
        }
    }

    // Reads the short at the given index after tablePos, or 0 when the index is out of range.
    public final int getField(int index) {
        // index is a byte offset from tablePos. Indexes at or beyond fieldCount read as the
        // default 0.
        return index < this.fieldCount ? this.buffer.getShort(this.tablePos + index) : 0;
    }
}
