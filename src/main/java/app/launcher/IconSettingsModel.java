package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

/**
 * What the icon settings are edited with, as the service factory's body 22 builds it: the context
 * and preferences, the items and palette the previews show, the current icon shape and its
 * selector, the widget store, the scope edits run in and the haptics of the choices. (A name of its
 * own: IconSettings is the theme's icon holder, pack and shape.) Nothing binds body 22 yet, so no
 * reader of these values exists.
 */
public final class IconSettingsModel {
    public final Context context;
    public final SharedPreferences preferences;
    public final ItemSource items;
    public final ColorPalette2 palette;
    public final IconShape shape;
    public final ShapeSelector shapeSelector;
    public final WidgetStore widgetStore;
    public final CoroutineScope scope;
    public final VibrationHelper vibration;

    public IconSettingsModel(Context context, SharedPreferences preferences, ItemSource items, ColorPalette2 palette,
            IconShape shape, ShapeSelector shapeSelector, WidgetStore widgetStore, CoroutineScope scope,
            VibrationHelper vibration) {
        this.context = context;
        this.preferences = preferences;
        this.items = items;
        this.palette = palette;
        this.shape = shape;
        this.shapeSelector = shapeSelector;
        this.widgetStore = widgetStore;
        this.scope = scope;
        this.vibration = vibration;
    }
}
