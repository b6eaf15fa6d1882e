package app.launcher;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

/**
 * The store of installed apps: the rows of the App table, each as the app list's entry (package,
 * activity, user, label, stored icon and usage count).
 */
public class AppContextImpl implements AppContext {
    public final Context context;
    public final Database database;
    public final UserHandleWrapper users;

    public AppContextImpl(Context context, Database database) {
        this.context = context;
        this.database = database;
        this.users = new UserHandleWrapper(context);
    }

    /** Every stored app, in row order. */
    public final ArrayList getEntries() {
        AppEntry[] rows = database.getProfileDao().getAll();
        ArrayList entries = new ArrayList(rows.length);
        for (AppEntry row : rows) {
            UserHandle user = users.getUserForSerialNumber(row.user);
            if (user == null) {
                // The row's user or profile is gone.
                continue;
            }
            Drawable icon = row.icon == null ? null : new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(row.icon, 0, row.icon.length));
            entries.add(new BlacklistEntry(row, user, row.label == null ? row.packageName : row.label, icon));
        }
        return entries;
    }

    /** The stored entry of app (same activity and user), or null when it is not stored. */
    public final BlacklistEntry findEntry(AppInfo app) {
        for (Object entry : getEntries()) {
            BlacklistEntry candidate = (BlacklistEntry) entry;
            if (candidate.component.equals(app.component) && candidate.user.equals(app.user)) {
                return candidate;
            }
        }
        return null;
    }

    /** Every stored app as the debug dump lists it: its package and its entry. */
    public final java.util.List<InstalledApp> installedApps() {
        ArrayList<InstalledApp> apps = new ArrayList<>();
        for (Object entry : getEntries()) {
            BlacklistEntry app = (BlacklistEntry) entry;
            apps.add(new InstalledApp(app.packageName, app));
        }
        return apps;
    }
}
