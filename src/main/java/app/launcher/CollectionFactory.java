package app.launcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List factories for the Java side: the Kotlin runtime's listOf family, and its list builder, which
 * collects items in a mutable list and then freezes that same list as read-only.
 */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    /**
     * The items for which predicate answers keepMatching (true: the matching items, false: the
     * others), in order; an empty list when there are none. With removeFromSource the items
     * returned are also taken out of items.
     */
    public static List getOrEmpty(java.util.Collection items, boolean keepMatching, boolean removeFromSource, kotlin.jvm.functions.Function1 predicate) {
        ArrayList result = new ArrayList();
        java.util.Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Boolean.TRUE.equals(predicate.invoke(item)) == keepMatching) {
                result.add(item);
                if (removeFromSource) {
                    iterator.remove();
                }
            }
        }
        return result;
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static ArrayList arrayListOf(Object... items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static List mutableListOf(Object... items) {
        return CollectionsKt.mutableListOf(items);
    }

    public static List newList() {
        return CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static int lastIndexOf(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static int binarySearch(List items, Object element, Comparator comparator) {
        return CollectionsKt.binarySearch(items, element, comparator, 0, items.size());
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** Readies a newly created database's connection: its foreign-key rules are enforced. */
    public static void prepareConnection(androidx.sqlite.SQLiteConnection connection) {
        androidx.sqlite.SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
    }

    /**
     * Runs block on a Database2 over the Room database's connection and returns its result; with
     * inTransaction it runs inside one transaction.
     */
    public static Object performBlocking(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        if (!inTransaction) {
            return block.invoke(new Database2(readOnly ? database.getOpenHelper().getReadableDatabase() : database.getOpenHelper().getWritableDatabase()));
        }
        return database.runInTransaction(() -> block.invoke(new Database2(database.getOpenHelper().getWritableDatabase())));
    }

    /**
     * performBlocking under the name the shortcut sync (SwitchAction 16) calls it by: runs block on
     * database's connection (a Database2) and answers its result (a row list, an entity, an id or null).
     */
    public static Object getIntegerList(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /** performBlocking with the block's result typed for the caller. */
    public static <R> R runInDatabase(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return (R) performBlocking(database, readOnly, inTransaction, block);
    }

    /** performBlocking under the name the snapshot and list readers use. */
    public static Object execute(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /** performBlocking for a block that returns a list of rows. */
    public static Object queryList(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /** performBlocking under the name the package-state and entry loaders use. */
    public static Object runQuery(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /** performBlocking for a block that returns one value. */
    public static Object executeScalar(androidx.room.RoomDatabase database, boolean readOnly, boolean inTransaction, kotlin.jvm.functions.Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /** Marks a holder that has no value yet, so that any first value counts as new. */
    public static final Object UNSET = new b.Symbol("UNSET", 0);

    /**
     * Whether a preview list that is bound again starts from its top (LauncherAction 11). Chosen:
     * on; nothing in the tree sets it.
     */
    public static boolean darkModeStrategy2 = true;
}
