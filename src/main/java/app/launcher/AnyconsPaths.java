/*
 * Recognises custom icon paths that start with the "~nld." prefix, and builds a
 * ShortcutIconResolver for a custom path. The resolver combines the style option parsed from the
 * path, a themed context matching the home screen's dark-mode state, the palette background colour
 * and the default icon shape.
 */
package app.launcher;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.theming.WallpaperThemeManager;
import kotlin.text.StringsKt;
import dralalio.launcher.icon.IconShape;

public final class AnyconsPaths {
    public static boolean isNldPath(String customPath) {
        if (customPath == null) return false;
        // The match is case-sensitive because ignoreCase is false, so "~NLD." does not count.
        return StringsKt.startsWith(customPath, "~nld.", false);
    }

    public static ShortcutIconResolver createEntry(AnyconsPaths pathUtils, String customPath, ItemSource source) {
        IconShape shape = IconShape$Companion.getDefault();
        // The result is not used; the call only makes a null pathUtils throw NullPointerException
        // before any theme lookup.
        pathUtils.getClass();
        android.content.Context type = ((WallpaperThemeManager) (Object) source).themedContext(((WallpaperThemeManager) (Object) source).getHomeInDarkMode().get());
        WallpaperThemeManager theme = (WallpaperThemeManager) (Object) source;
        int bgColor = theme.getThemeColorPalette().backgroundColor;
        AnyconsStyleOption config = ShapeFactory.create(customPath);
        return new ShortcutIconResolver(config, customPath, type, bgColor, shape);
    }
}
