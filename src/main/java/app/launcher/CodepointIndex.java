/*
 * Reads entries from a flat binary table held in a ByteBuffer, using offset tables to find each
 * field. getTable points a per-thread TableView at this object's entry in the root table's field-6
 * vector. getCodepoint and toString then read that entry's field 4 and its field-16 int vector.
 * Because the view is shared per thread, every read calls getTable again rather than keeping the
 * view.
 */
package app.launcher;

import java.nio.ByteBuffer;

public final class CodepointIndex {
    /**
     * One TableView per thread, reused by every instance, so each getTable call repositions the
     * view that any earlier caller on that thread still holds.
     */
    public static final ThreadLocal cache = new ThreadLocal();
    public volatile int generation;
    /**
     * Used as the element index into the root table's field-6 vector.
     */
    public final int codepoint;
    public final Scope2 source;

    public CodepointIndex(Scope2 source, int codepoint) {
        this.source = source;
        this.codepoint = codepoint;
        this.generation = 0;
    }

    public final TableView getTable() {
        ThreadLocal tableDataThreadLocal = cache;
        TableView tableView = (TableView) tableDataThreadLocal.get();
        if (tableView == null) {
            tableView = new TableView();
            tableDataThreadLocal.set(tableView);
        }
        Table table = (RootTable) this.source.table;
        int offset = table.offset(6);
        if (offset != 0) {
            // Follow the root table's vector to the entry at this index and point the view at it
            int i = offset + table.position;
            // The field holds an offset relative to its own position; adding it reaches the
            // vector, and the 4 skipped bytes are the vector's length.
            int i2 = i + 4 + ((ByteBuffer) table.buffer).getInt(i);
            int i3 = i2 + (this.codepoint * 4);
            // Each element is a 4-byte slot; for index 3 the slot sits at vector data + 12, and
            // its stored offset is relative to the slot itself.
            int i4 = i3 + ((ByteBuffer) table.buffer).getInt(i3);
            tableView.buffer = (ByteBuffer) table.buffer;
            if (tableView.buffer != null) {
                tableView.position = i4;
                // The table's first int is a signed distance back to its vtable.
                tableView.vtableStart = i4 - ((ByteBuffer) tableView.buffer).getInt(i4);
                // The vtable begins with its own size as a short, which later offset(...) lookups
                // use as a bound.
                tableView.fieldSize = ((ByteBuffer) tableView.buffer).getShort(tableView.vtableStart);
            } else {
                tableView.position = 0;
                tableView.vtableStart = 0;
                tableView.fieldSize = 0;
            }
        }
        return tableView;
    }

    public final int getCodepoint(int i) {
        TableView table = getTable();
        int offset = table.offset(16);
        if (offset != 0) {
            int i2 = offset + table.position;
            // Reads element i of the field-16 vector. For i = 2 that is the int at vector data +
            // 8. An absent field yields 0.
            return ((ByteBuffer) table.buffer).getInt((i * 4) + (i2 + 4 + ((ByteBuffer) table.buffer).getInt(i2)));
        }
        return 0;
    }

    @Override
    public final String toString() {
        int i;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        TableView table = getTable();
        int offset = table.offset(4);
        stringBuilder.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0));
        stringBuilder.append(", codepoints:");
        TableView table2 = getTable();
        int offset2 = table2.offset(16);
        if (offset2 != 0) {
            offset2 += table2.position;
            int i2 = offset2 + ((ByteBuffer) table2.buffer).getInt(offset2);
            // The first int of the vector is its element count; an absent field counts as 0, so
            // nothing is printed.
            i = ((ByteBuffer) table2.buffer).getInt(i2);
        } else {
            i = 0;
        }
        // Each getCodepoint call repeats the getTable lookup and the vector navigation.
        for (offset2 = 0; offset2 < i; offset2++) {
            stringBuilder.append(Integer.toHexString(getCodepoint(offset2)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
