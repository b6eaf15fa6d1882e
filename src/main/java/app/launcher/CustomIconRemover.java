package app.launcher;

import dralalio.launcher.savesystem.Database;

/** Removes the custom icons that came from an icon pack (LauncherTaskLambda2 9). */
public final class CustomIconRemover {
    public final Database database;

    public CustomIconRemover(Database database) {
        this.database = database;
    }
}
