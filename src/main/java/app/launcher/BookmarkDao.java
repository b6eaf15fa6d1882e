package app.launcher;

import android.content.ContentValues;

import androidx.room.RoomDatabase;

/** A table's data access: its queries run on the app's Room database. */
public class BookmarkDao {
    public final RoomDatabase database;
    /** The same database, under the name the theme store runs its statements on. */
    public final RoomDatabase dispatcher;
    /** Writes Theme rows; a theme with a stored id replaces the stored row. */
    public final InsertAdapter<ThemeEntity> insertAdapter = new InsertAdapter<ThemeEntity>("Theme") {
        @Override
        protected void bind(ContentValues values, ThemeEntity theme) {
            values.put("theme_id", theme.themeId);
            values.put("wallpaper_id", theme.wallpaperId);
            values.put("icon_pack_package_name", theme.iconPackPackageName);
            values.put("icon_pack_display_name", theme.iconPackDisplayName);
            values.put("icon_size_percentage", theme.iconSizePercentage);
            values.put("icon_shape_id", theme.iconShapeId);
            values.put("font_id", theme.fontId);
            values.put("prefer_hybrid_mode", theme.preferHybridMode);
            values.put("text_color_strategy", theme.textColorStrategy);
            values.put("theme_color_override", theme.themeColorOverride);
            values.put("at_a_glance_style_uuid", theme.atAGlanceStyleUuid);
            values.put("top_padding_percentage", theme.topPaddingPercentage);
            values.put("created_at", theme.createdAt);
            values.put("creation_reason", theme.creationReason);
            values.put("creation_reason_payload", theme.creationReasonPayload);
        }
    };

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
        this.dispatcher = database;
    }
}
