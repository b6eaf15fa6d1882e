package app.launcher;

import dralalio.launcher.R;

/** Picks the activity theme for a palette's theme resource; a palette without one gets the default theme. */
public final class ThemeCompanion {
    public static int resolveThemeResId(int resId) {
        return resId != 0 ? resId : R.style.DefaultTheme;
    }
}
