package app.launcher;

import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import b.ContextKeys;
import dralalio.launcher.savesystem.Database;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Gives an item of an item sheet the icon picked for it (OptionAction's default branch): kind 19
 * a null icon id, the item's default icon again (its custom icon is dropped); kind 20 an Anycons
 * style (AnyconsIconSelection: the style draws the item's icon). The choice is kept where the
 * icon renderer reads it: the item's CustomIcon row for the icon pack the launcher uses now
 * (launcher_ippn), linked from its App rows (custom_icon_id); item_type 0 is an App row, as in
 * SchemaMigration. A pack's icon names the app's activity (icon_package_name, icon_class_name),
 * the pack (source_ippn) and, where picked, its drawable; the system's own icon (pack "") names
 * none. The helpers below serve IconPackApplyTask and ItemRefreshTask too; each change redraws
 * the icons shown (IconChangeSource).
 */
public final class ApplyIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final BaseItem item;
    public final IconSelection selection;
    public final int kind;
    public int label;

    public ApplyIconTask(SheetController controller, BaseItem item, IconSelection selection, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.item = item;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyIconTask(this.controller, this.item, this.selection, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyIconTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        String iconId = this.selection.iconId;
        if (iconId == null) {
            clearCustomIcon(this.selection.packageName, this.selection.className);
        } else if (this.selection instanceof AnyconsIconSelection) {
            // An Anycons style id is an icon pack id of its own ("~nld.…"): the style draws the icon.
            setCustomIcon(this.selection.packageName, this.selection.className, iconId, null);
        } else {
            setCustomIcon(this.selection.packageName, this.selection.className, packOf(iconId), drawableOf(iconId));
        }
        return UnitValue.INSTANCE;
    }

    /** The activity class an item's icon is set for: an app's activity, null for every row of the package. */
    public static String classNameOf(BaseItem item) {
        return item instanceof AppItem ? ((AppItem) item).launchInfo.component.getClassName() : null;
    }

    /** The pack of an icon-pack icon id "<pack>/<drawable>"; an id without "/" names a whole pack. */
    public static String packOf(String iconId) {
        int slash = iconId.indexOf('/');
        return slash < 0 ? iconId : iconId.substring(0, slash);
    }

    /** The drawable of an icon-pack icon id; null when it names a whole pack (its icon for the app). */
    public static String drawableOf(String iconId) {
        int slash = iconId.indexOf('/');
        return slash < 0 ? null : iconId.substring(slash + 1);
    }

    /** The container's launcher database. */
    public static RoomDatabase database() {
        return (RoomDatabase) ContextKeys.getKoinApplication().get(ClassRef.of(Database.class), null, null);
    }

    /** The id of the icon pack the launcher uses now; "" for the system's icons (the column takes no null). */
    public static String launcherPack() {
        String current = ((IconPackManager) ContextKeys.getKoinApplication().get(ClassRef.of(IconPackManager.class), null, null)).getCurrentIconPackPackage();
        return current == null ? "" : current;
    }

    /**
     * Binds the package and the optional class of "package_name = ? AND (? IS NULL OR class_name = ?)"
     * from index; an empty class (an app item whose launch activity the system doesn't name) is none.
     */
    private static void bindApp(SQLiteStatement statement, int index, String packageName, String className) {
        statement.bindText(index, packageName);
        if (className == null || className.isEmpty()) {
            statement.bindNull(index + 1);
            statement.bindNull(index + 2);
        } else {
            statement.bindText(index + 1, className);
            statement.bindText(index + 2, className);
        }
    }

    /** Puts the icon (a pack, and one of its drawables or null for the pack's own icon of the app) on the package's App rows. */
    public static void setCustomIcon(String packageName, String className, String sourcePack, String drawable) {
        String launcherPack = launcherPack();
        long fromPack = sourcePack.isEmpty() ? 0 : 1;
        DBUtil.performBlocking(database(), false, true, connection -> {
            SQLiteStatement insert = connection.prepare("INSERT OR REPLACE INTO CustomIcon (icon_resource_name, icon_package_name, icon_class_name, source_ippn, launcher_ippn, flags, timestamp, item_id, item_type) SELECT ?, CASE WHEN ? THEN package_name END, CASE WHEN ? THEN class_name END, ?, ?, 0, ?, id, 0 FROM App WHERE package_name = ? AND (? IS NULL OR class_name = ?)");
            try {
                if (drawable == null) insert.bindNull(1); else insert.bindText(1, drawable);
                insert.bindLong(2, fromPack);
                insert.bindLong(3, fromPack);
                insert.bindText(4, sourcePack);
                insert.bindText(5, launcherPack);
                insert.bindLong(6, System.currentTimeMillis());
                bindApp(insert, 7, packageName, className);
                insert.step();
            } finally {
                insert.close();
            }
            SQLiteStatement link = connection.prepare("UPDATE App SET custom_icon_id = (SELECT C.id FROM CustomIcon C WHERE C.item_type = 0 AND C.item_id = App.id AND C.launcher_ippn = ?) WHERE package_name = ? AND (? IS NULL OR class_name = ?)");
            try {
                link.bindText(1, launcherPack);
                bindApp(link, 2, packageName, className);
                link.step();
            } finally {
                link.close();
            }
            return null;
        });
        iconsChanged();
    }

    /** Drops the package's custom icons for the launcher's pack: its App rows show their default icon. */
    public static void clearCustomIcon(String packageName, String className) {
        String launcherPack = launcherPack();
        DBUtil.performBlocking(database(), false, true, connection -> {
            SQLiteStatement unlink = connection.prepare("UPDATE App SET custom_icon_id = NULL WHERE package_name = ? AND (? IS NULL OR class_name = ?)");
            try {
                bindApp(unlink, 1, packageName, className);
                unlink.step();
            } finally {
                unlink.close();
            }
            SQLiteStatement delete = connection.prepare("DELETE FROM CustomIcon WHERE item_type = 0 AND launcher_ippn = ? AND item_id IN (SELECT id FROM App WHERE package_name = ? AND (? IS NULL OR class_name = ?))");
            try {
                delete.bindText(1, launcherPack);
                bindApp(delete, 2, packageName, className);
                delete.step();
            } finally {
                delete.close();
            }
            return null;
        });
        iconsChanged();
    }

    /** The icons shown are drawn again (home's rows), on the main thread. */
    private static void iconsChanged() {
        new Handler(Looper.getMainLooper()).post(IconChangeSource::notifyIconsChanged);
    }
}
