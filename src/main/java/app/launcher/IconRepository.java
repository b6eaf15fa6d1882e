package app.launcher;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** The launcher's stored custom icons. The constructor only keeps references. */
public class IconRepository {
    /** The characters that may not stand in an exported icon's file name. */
    public static final kotlin.text.Regex UNSAFE_CHARS = new kotlin.text.Regex("[^A-Za-z0-9._-]+");

    public final Context context;
    public final IconStorage iconStorage;
    public final ColorPalette2 colorPalette2;
    public final Database database;
    public final ActivityInfoHolder activityInfoHolder;
    public final IconPackProvider iconPackProvider;
    public final IconHolderProvider iconHolderProvider;
    public final DispatchContext dispatchContext;
    /** The stored app icons (the App table of database). */
    public final StoredIconStore store;

    public IconRepository(Context context, IconStorage iconStorage, ColorPalette2 colorPalette2, Database database, ActivityInfoHolder activityInfoHolder, IconPackProvider iconPackProvider, IconHolderProvider iconHolderProvider, DispatchContext dispatchContext) {
        this.context = context;
        this.iconStorage = iconStorage;
        this.colorPalette2 = colorPalette2;
        this.database = database;
        this.activityInfoHolder = activityInfoHolder;
        this.iconPackProvider = iconPackProvider;
        this.iconHolderProvider = iconHolderProvider;
        this.dispatchContext = dispatchContext;
        this.store = new StoredIconStore(database);
    }
}
