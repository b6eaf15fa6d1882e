package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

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

    /** The stored entries of the app's package for its user (refresh: unused, entries are always read anew). */
    public final ArrayList getAppInfo(PackageUser app, boolean refresh) {
        ArrayList entries = new ArrayList();
        for (Object entry : getEntries()) {
            BlacklistEntry candidate = (BlacklistEntry) entry;
            if (candidate.packageName.equals(app.packageName) && candidate.user.equals(app.user)) {
                entries.add(candidate);
            }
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

    /**
     * The stored row of the activity and user (a UserHandle or its serial number), or null when it
     * is not stored; an app the user hid (HiddenAppsStore) comes as a HiddenAppEntry.
     */
    public final AppEntry findApp(ComponentKey key) {
        long serial = key.user instanceof UserHandle ? users.getSerialNumber((UserHandle) key.user) : ((Number) key.user).longValue();
        for (AppEntry row : database.getProfileDao().getAll()) {
            if (row.user == serial && row.packageName.equals(key.packageName) && row.className.equals(key.componentName.getClassName())) {
                HiddenAppsStore hidden = org.koin.java.KoinJavaComponent.getOrNull(HiddenAppsStore.class);
                return hidden != null && hidden.load().contains(row.packageName) ? new HiddenAppEntry(row) : row;
            }
        }
        return null;
    }

    /**
     * Every stored widget whose user still exists, in row order. Its place is the least
     * item_index of the Feed rows that hold it (item_type 1 is a widget), -1 when none does; bit
     * 128 of its flags marks a popup widget.
     */
    @Override
    public final List<WidgetItem> widgetItems() {
        List<Object[]> rows = DBUtil.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT w.id, w.package_name, w.class_name, w.user, w.widget_id, w.flags, MIN(f.item_index) FROM Widget w LEFT JOIN Feed f ON f.item_type = 1 AND f.item_id = w.id GROUP BY w.id ORDER BY w.id");
            try {
                ArrayList<Object[]> result = new ArrayList<>();
                while (statement.step()) {
                    result.add(new Object[]{statement.getLong(0), statement.getText(1), statement.getText(2), statement.getLong(3), (int) statement.getLong(4), (int) statement.getLong(5), statement.isNull(6) ? -1 : (int) statement.getLong(6)});
                }
                return result;
            } finally {
                statement.close();
            }
        });
        ArrayList<WidgetItem> items = new ArrayList<>(rows.size());
        for (Object[] row : rows) {
            UserHandle user = users.getUserForSerialNumber((Long) row[3]);
            if (user == null) {
                // The widget's user or profile is gone.
                continue;
            }
            ProviderRef providerRef = new ProviderRef(new ComponentName((String) row[1], (String) row[2]), user);
            items.add(new WidgetItem(providerRef, (Integer) row[4], ((Integer) row[5] & 128) == 128, (Long) row[0], (Integer) row[6]));
        }
        return items;
    }

    @Override
    public final boolean isHomeScreenItem(WidgetItem item) {
        return item.rowPos >= 0;
    }

    @Override
    public final Database getFactory() {
        return database;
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
