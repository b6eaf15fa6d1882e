package app.launcher;

import android.database.Cursor;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads a photo blob (first row, first column) from a cursor into the holder, as a stream; kind 0
 * is the only kind. With no row or no blob the holder is left as it is.
 */
public final class PhotoBlobReader implements Function1<Cursor, Unit> {
    public final ObjectHolder holder;
    public final int kind;

    public PhotoBlobReader(ObjectHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Cursor cursor) {
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            byte[] blob = cursor.getBlob(0);
            if (blob != null) {
                holder.element = new ByteArrayInputStream(blob);
            }
        }
        return Unit.INSTANCE;
    }
}
