package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A statement on one deep shortcut (type 0) row of the Shortcut table, found by package, shortcut
 * id and user serial, run on a connection (CollectionFactory.performBlocking hands a Database2).
 * Kind 6: the row as a ShortcutEntity, or null. Kind 5: deletes the row and answers the id it had,
 * or null when there was none.
 */
public final class ShortcutStatement implements Function1<Object, Object> {
    public final int kind;
    public final String packageName;
    public final String shortcutId;
    public final long user;
    public final ShortcutDatabase database;

    public ShortcutStatement(String packageName, String shortcutId, long user, ShortcutDatabase database, int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.user = user;
        this.database = database;
    }

    public ShortcutStatement(int kind, long user, String packageName, String shortcutId) {
        this(packageName, shortcutId, user, null, kind);
    }

    @Override
    public Object invoke(Object connection) {
        Database2 db = (Database2) connection;
        if (kind == 5) {
            Integer id = findId(db);
            if (id != null) {
                DbStatement delete = db.prepare("DELETE FROM Shortcut WHERE id = ?");
                try {
                    delete.bindLong(1, id);
                    delete.step();
                } finally {
                    delete.close();
                }
            }
            return id;
        }
        DbStatement statement = db.query("SELECT * FROM Shortcut WHERE package_name = ? AND shortcut_id = ? AND user = ? AND type = 0 LIMIT 1");
        try {
            statement.bindText(packageName, 1);
            statement.bindText(shortcutId, 2);
            statement.bindLong(3, user);
            if (!statement.moveToNext()) {
                return null;
            }
            int customIcon = CursorUtils.columnIndex(statement, "custom_icon_id");
            int originalLabel = CursorUtils.columnIndex(statement, "original_label");
            int originalIcon = CursorUtils.columnIndex(statement, "original_icon");
            int className = CursorUtils.columnIndex(statement, "class_name");
            int iconRes = CursorUtils.columnIndex(statement, "icon_res");
            int longLabel = CursorUtils.columnIndex(statement, "long_label");
            int icon = CursorUtils.columnIndex(statement, "icon");
            int iconNotBadged = CursorUtils.columnIndex(statement, "icon_not_badged");
            ShortcutEntity entity = new ShortcutEntity((int) statement.getLong(CursorUtils.columnIndex(statement, "id")), statement.getString(CursorUtils.columnIndex(statement, "package_name")),
                    statement.isNull(className) ? null : statement.getString(className), statement.getLong(CursorUtils.columnIndex(statement, "user")),
                    statement.getString(CursorUtils.columnIndex(statement, "shortcut_id")), statement.getString(CursorUtils.columnIndex(statement, "launch_intents")),
                    statement.getString(CursorUtils.columnIndex(statement, "categories")), statement.getString(CursorUtils.columnIndex(statement, "label")),
                    statement.isNull(originalLabel) ? null : statement.getString(originalLabel),
                    NormalizedLabelConverter.fromString(statement.getString(CursorUtils.columnIndex(statement, "normalized_label"))),
                    statement.getString(CursorUtils.columnIndex(statement, "section_label")), (int) statement.getLong(CursorUtils.columnIndex(statement, "flags")),
                    statement.isNull(originalIcon) ? null : statement.getBlob(originalIcon), statement.getLong(CursorUtils.columnIndex(statement, "time_stamp")),
                    (int) statement.getLong(CursorUtils.columnIndex(statement, "type")), (int) statement.getLong(CursorUtils.columnIndex(statement, "fallback_app_id")),
                    (int) statement.getLong(CursorUtils.columnIndex(statement, "app_id")), (int) statement.getLong(CursorUtils.columnIndex(statement, "usage")),
                    statement.isNull(iconRes) ? null : statement.getString(iconRes), statement.isNull(longLabel) ? null : statement.getString(longLabel),
                    (int) statement.getLong(CursorUtils.columnIndex(statement, "rank")), statement.isNull(customIcon) ? null : Long.valueOf(statement.getLong(customIcon)));
            entity.icon = statement.isNull(icon) ? null : statement.getBlob(icon);
            entity.iconNotBadged = statement.isNull(iconNotBadged) ? null : statement.getBlob(iconNotBadged);
            entity.originalIconColor = (int) statement.getLong(CursorUtils.columnIndex(statement, "original_icon_color"));
            entity.iconColor = (int) statement.getLong(CursorUtils.columnIndex(statement, "icon_color"));
            return entity;
        } finally {
            statement.close();
        }
    }

    private Integer findId(Database2 db) {
        DbStatement statement = db.query("SELECT id FROM Shortcut WHERE user = ? AND package_name = ? AND shortcut_id = ? AND type = 0 LIMIT 1");
        try {
            statement.bindLong(1, user);
            statement.bindText(packageName, 2);
            statement.bindText(shortcutId, 3);
            return statement.moveToNext() ? Integer.valueOf((int) statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }
}
