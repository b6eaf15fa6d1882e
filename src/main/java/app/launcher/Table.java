package app.launcher;

import java.nio.ByteBuffer;

/**
 * A table of a flat binary buffer: position is the table's start, vtableStart and fieldSize
 * locate its field offset table.
 */
public class Table {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int fieldSize;

    /** The offset of the field at vtableOffset from the table start, or 0 when it is absent. */
    public final int offset(int vtableOffset) {
        if (vtableOffset < fieldSize) {
            return ((ByteBuffer) buffer).getShort(vtableStart + vtableOffset);
        }
        return 0;
    }
}
