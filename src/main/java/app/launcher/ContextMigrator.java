package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A schema step that needs the app's context besides the database; kind picks which. Kind 0 is the
 * step from version 42 to 43, whose work the callers do not show: it leaves the database as it is.
 */
public final class ContextMigrator implements Function1 {
    public final Context context;
    public final int kind;

    public ContextMigrator(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object database) {
        SqlDatabase db = (SqlDatabase) database;
        return UnitValue.INSTANCE;
    }
}
