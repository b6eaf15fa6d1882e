package app.launcher;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** Resolves the badges shown on icons from the stored notifications. The constructor only keeps references. */
public class BadgeResolver {
    public final Context context;
    public final Database database;
    public final DispatchContext dispatchContext;

    public BadgeResolver(Context context, Database database, DispatchContext dispatchContext) {
        this.context = context;
        this.database = database;
        this.dispatchContext = dispatchContext;
    }
}
