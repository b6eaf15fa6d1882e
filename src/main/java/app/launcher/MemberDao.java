package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** The Purchase table's data access: one row per purchase token. */
public class MemberDao {
    public final RoomDatabase database;
    public final InsertAdapter<MemberDescriptor> insertAdapter = new InsertAdapter<MemberDescriptor>("Purchase") {
        @Override
        protected void bind(ContentValues values, MemberDescriptor purchase) {
            values.put("purchase_token", purchase.name);
            values.put("sku", purchase.signature);
            values.put("purchase_time", purchase.offset);
            values.put("order_id", purchase.owner);
            values.put("jwt", purchase.typeName);
            values.put("flags", purchase.flags);
        }
    };

    public MemberDao(RoomDatabase database) {
        this.database = database;
    }
}
