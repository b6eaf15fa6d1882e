package app.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import android.os.UserManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import b.ContextKeys;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;

/**
 * The folders of the home screen and their icons. A folder is a Shortcut row of type 3 (its label
 * the folder's name, icon_color the colour its icon is tinted with, as the icon loader draws type 3),
 * and its apps are Feed rows of type 3 under the folder's id, in item_index order, each naming an App
 * row (item_type 0), as SwitchFunction 8 reads them.
 */
public class FolderRepository {
    /** The Shortcut and Feed type of folders. */
    public static final int TYPE_FOLDER = 3;
    /** The Feed item type of an App row. */
    public static final int ITEM_APP = 0;

    public final HomeScreen homeScreen;
    public final Context context;
    public final IconLoader2 iconLoader2;
    public final ResourceProvider resourceProvider;
    public final CoroutineScope coroutineScope;
    public final AppContext appContext;
    public final TaskManager taskManager;
    public final QuickSearch quickSearch;

    public FolderRepository(HomeScreen homeScreen, Context context, IconLoader2 iconLoader2, ResourceProvider resourceProvider, CoroutineScope coroutineScope, AppContext appContext, TaskManager taskManager, QuickSearch quickSearch) {
        this.homeScreen = homeScreen;
        this.context = context;
        this.iconLoader2 = iconLoader2;
        this.resourceProvider = resourceProvider;
        this.coroutineScope = coroutineScope;
        this.appContext = appContext;
        this.taskManager = taskManager;
        this.quickSearch = quickSearch;
    }

    /** A folder on home: its row id, name and colour. */
    public static final class Folder {
        public final long id;
        public final String name;
        public final int color;

        public Folder(long id, String name, int color) {
            this.id = id;
            this.name = name;
            this.color = color;
        }
    }

    /** A folder as the "add to category" sheet lists it (FolderItem.info): its name is the tile's title. */
    public static final class FolderInfo extends AppInfo {
        public final FolderRepository repository;
        public final Folder folder;

        public FolderInfo(FolderRepository repository, Folder folder) {
            super(new PackageUser(repository.context.getPackageName(), Process.myUserHandle()), "folder:" + folder.id, folder.name, folder.name);
            this.repository = repository;
            this.folder = folder;
        }

        /** Puts the app in this folder. */
        public void add(AppInfo app) {
            repository.addApp(folder.id, app.component, app.label != null ? app.label.toString() : app.packageName, app.user);
        }
    }

    /** The sheet's folder entries: each folder with the labels of its apps (labels: by activity, of the installed ones). */
    public final List<FolderItem> folderItems(java.util.Map<ComponentName, String> labels) {
        List<FolderItem> items = new ArrayList<>();
        for (Folder folder : folders()) {
            ArrayList<String> names = new ArrayList<>();
            for (ComponentName app : apps(folder.id)) {
                String label = labels.get(app);
                if (label != null) {
                    names.add(label);
                }
            }
            items.add(new FolderItem(new FolderInfo(this, folder), names));
        }
        return items;
    }

    /** A new folder (its default name) with the app in it: the sheet's "Create folder". */
    public final Folder createFolderWith(AppInfo app) {
        Folder folder = createFolder(context.getString(R.string.folder_default_name));
        addApp(folder.id, app.component, app.label != null ? app.label.toString() : app.packageName, app.user);
        return folder;
    }

    private Database database() {
        return (Database) ContextKeys.getKoinApplication().get(ClassRef.of(Database.class), null, null);
    }

    private SupportSQLiteDatabase db() {
        return database().getOpenHelper().getWritableDatabase();
    }

    private long ownUser() {
        return ((UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(Process.myUserHandle());
    }

    /** The folders, first to last. */
    public final List<Folder> folders() {
        List<Folder> folders = new ArrayList<>();
        Cursor cursor = db().query("SELECT id, label, icon_color FROM Shortcut WHERE type = ? ORDER BY rank, id", new Object[]{TYPE_FOLDER});
        try {
            while (cursor.moveToNext()) {
                folders.add(new Folder(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return folders;
    }

    /**
     * Makes a new, empty folder after the others and answers it; it is the launcher's own entry
     * (its package, the own user) with the accent colour.
     */
    public final Folder createFolder(String name) {
        int color = context.getColor(R.color.niagara_river_variant);
        long id = database().shortcutDao().insert(TYPE_FOLDER, context.getPackageName(), "folder_" + UUID.randomUUID(), ownUser(), name, null, color, System.currentTimeMillis());
        return new Folder(id, name, color);
    }

    /** Keeps the folders in this order (their ranks), as a drop on home left them. */
    public final void reorder(List<Folder> order) {
        for (int i = 0; i < order.size(); i++) {
            db().execSQL("UPDATE Shortcut SET rank = ? WHERE id = ?", new Object[]{i, order.get(i).id});
        }
    }

    /** Removes the folder and its list of apps (the apps stay installed and listed). */
    public final void deleteFolder(long folderId) {
        db().delete("Feed", "id = ? AND type = ?", new Object[]{folderId, TYPE_FOLDER});
        database().shortcutDao().delete(folderId);
    }

    /** The activities in the folder, in their order (the Feed rows SwitchFunction 8 reads). */
    @SuppressWarnings("unchecked")
    public final List<ComponentName> apps(long folderId) {
        List<FeedItemRef> items = (List<FeedItemRef>) CollectionFactory.performBlocking(database(), true, false, new SwitchFunction((int) folderId, 8));
        List<ComponentName> apps = new ArrayList<>();
        for (FeedItemRef item : items) {
            if (item.type != ITEM_APP) {
                continue;
            }
            Cursor cursor = db().query("SELECT package_name, class_name FROM App WHERE id = ?", new Object[]{item.id});
            try {
                if (cursor.moveToFirst()) {
                    apps.add(new ComponentName(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return apps;
    }

    /** Puts the activity last in the folder, unless it is in it already. */
    public final void addApp(long folderId, ComponentName component, String label) {
        addApp(folderId, component, label, Process.myUserHandle());
    }

    /** The same for the activity of user (an app only in another profile keeps that profile's row, which the catalogue sync keeps). */
    public final void addApp(long folderId, ComponentName component, String label, android.os.UserHandle user) {
        if (apps(folderId).contains(component)) {
            return;
        }
        long appId = appRow(component, label, ((UserManager) context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(user));
        SupportSQLiteDatabase db = db();
        long index = 0;
        Cursor cursor = db.query("SELECT COALESCE(MAX(item_index) + 1, 0) FROM Feed WHERE id = ? AND type = ?", new Object[]{folderId, TYPE_FOLDER});
        try {
            if (cursor.moveToFirst()) {
                index = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        new FeedEntryWriter().query(new Database2(db), new FeedEntry((int) folderId, TYPE_FOLDER, new FeedItemRef((int) appId, ITEM_APP), (int) index, 0L, 0));
    }

    /** Takes the activity out of the folder. */
    public final void removeApp(long folderId, ComponentName component) {
        db().delete("Feed", "id = ? AND type = ? AND item_type = ? AND item_id IN (SELECT id FROM App WHERE package_name = ? AND class_name = ?)",
                new Object[]{folderId, TYPE_FOLDER, ITEM_APP, component.getPackageName(), component.getClassName()});
    }

    /** The App row of the activity for the user (serial number), made with its label when there is none yet. */
    private long appRow(ComponentName component, String label, long user) {
        SupportSQLiteDatabase db = db();
        Cursor cursor = db.query("SELECT id FROM App WHERE package_name = ? AND class_name = ? AND user = ?", new Object[]{component.getPackageName(), component.getClassName(), user});
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("package_name", component.getPackageName());
        values.put("class_name", component.getClassName());
        values.put("user", user);
        values.put("flags", 0);
        values.put("version_code", 0);
        values.put("install_date", 0);
        values.put("added_to_db_date", now);
        values.put("last_updated_date", now);
        values.put("usage", 0);
        values.put("categories", 0);
        values.put("icon", new byte[0]);
        values.put("label", label);
        values.put("normalized_label", label.toLowerCase(Locale.ROOT));
        values.put("section_label", label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.ROOT));
        values.put("store_cat", 0);
        values.put("rank", 0);
        values.put("icon_color", 0);
        long id = db.insert("App", SQLiteDatabase.CONFLICT_IGNORE, values);
        if (id != -1) {
            return id;
        }
        // The catalogue sync (at start or on an install) made the row between the look-up and the insert.
        Cursor made = db.query("SELECT id FROM App WHERE package_name = ? AND class_name = ? AND user = ?", new Object[]{component.getPackageName(), component.getClassName(), user});
        try {
            made.moveToFirst();
            return made.getLong(0);
        } finally {
            made.close();
        }
    }

    /**
     * The App row flag that marks its label as the user's own (the catalog sync leaves it):
     * 128, the bit that marks a shortcut's label as the user's (ShortcutEntity.flagsMask 0x80).
     */
    public static final int LABEL_IS_USERS = 128;

    /** Gives the activity (of the user with that serial number) the label the user chose: its App row's label, marked as the user's. */
    public final void renameApp(ComponentName component, String label, long user) {
        long appId = appRow(component, label, user);
        db().execSQL("UPDATE App SET label = ?, normalized_label = ?, section_label = ?, flags = flags | ? WHERE id = ?",
                new Object[]{label, label.toLowerCase(Locale.ROOT), label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.ROOT), LABEL_IS_USERS, appId});
    }

    /** The labels the user gave activities (App rows marked LABEL_IS_USERS), by activity and user serial number. */
    public final java.util.Map<ComponentKey, String> appLabels() {
        java.util.Map<ComponentKey, String> labels = new java.util.HashMap<>();
        Cursor cursor = db().query("SELECT package_name, class_name, label, user FROM App WHERE (flags & ?) != 0", new Object[]{LABEL_IS_USERS});
        try {
            while (cursor.moveToNext()) {
                labels.put(new ComponentKey(new ComponentName(cursor.getString(0), cursor.getString(1)), cursor.getLong(3)), cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        return labels;
    }
}
