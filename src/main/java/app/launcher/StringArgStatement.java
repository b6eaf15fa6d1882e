package app.launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A statement on the Theme table that takes one text argument; kind picks it: 17 deletes the
 * theme of that id, 18 finds it, 19 lists the themes of that wallpaper.
 */
public final class StringArgStatement implements Function1<Object, Object> {
    public final String argument;
    public final int kind;

    public StringArgStatement(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database2 database = (Database2) connection;
        if (kind == 17) {
            DbStatement statement = database.prepare("DELETE FROM Theme WHERE theme_id = ?");
            try {
                statement.bindString(argument, 1);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        }
        DbStatement statement = database.prepare(kind == 18 ? "SELECT * FROM Theme WHERE theme_id = ?" : "SELECT * FROM Theme WHERE wallpaper_id = ?");
        try {
            statement.bindString(argument, 1);
            List<ThemeEntity> themes = new ArrayList<>();
            while (statement.moveToNext()) {
                themes.add(readTheme(statement));
            }
            if (kind == 18) {
                return themes.isEmpty() ? null : themes.get(0);
            }
            return themes;
        } finally {
            statement.close();
        }
    }

    /** The theme in the statement's current row; nullable columns may read null. */
    public static ThemeEntity readTheme(DbStatement row) {
        return new ThemeEntity(row.getString(row.getColumnIndex("theme_id")), row.getString(row.getColumnIndex("wallpaper_id")),
                text(row, "icon_pack_package_name"), text(row, "icon_pack_display_name"),
                (int) row.getLong(row.getColumnIndex("icon_size_percentage")), (int) row.getLong(row.getColumnIndex("icon_shape_id")),
                row.getString(row.getColumnIndex("font_id")), row.getLong(row.getColumnIndex("prefer_hybrid_mode")) != 0,
                number(row, "text_color_strategy"), number(row, "theme_color_override"),
                row.getString(row.getColumnIndex("at_a_glance_style_uuid")), (float) row.getDouble(row.getColumnIndex("top_padding_percentage")),
                row.getLong(row.getColumnIndex("created_at")), row.getString(row.getColumnIndex("creation_reason")),
                text(row, "creation_reason_payload"));
    }

    private static String text(DbStatement row, String column) {
        int index = row.getColumnIndex(column);
        return row.isNull(index) ? null : row.getString(index);
    }

    private static Integer number(DbStatement row, String column) {
        int index = row.getColumnIndex(column);
        return row.isNull(index) ? null : Integer.valueOf((int) row.getLong(index));
    }
}
