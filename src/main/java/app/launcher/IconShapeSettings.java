package app.launcher;

import android.content.SharedPreferences;
import dralalio.launcher.icon.IconShape;

/** The icon shape setting, with the icon style manager it follows. The constructor only keeps references. */
public class IconShapeSettings {
    public final SharedPreferences sharedPreferences;
    public final Marker marker;
    public final IconShape iconShape;
    public final IconStyleManager iconStyleManager;

    public IconShapeSettings(SharedPreferences sharedPreferences, Marker marker, IconShape iconShape, IconStyleManager iconStyleManager) {
        this.sharedPreferences = sharedPreferences;
        this.marker = marker;
        this.iconShape = iconShape;
        this.iconStyleManager = iconStyleManager;
    }
}
