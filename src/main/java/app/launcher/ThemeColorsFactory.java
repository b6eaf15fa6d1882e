/*
 * Picks a pair of theme colours. In dark theme it uses the palette's primary and accent colours.
 * Otherwise it uses white and the colour resolved from the primaryColorAgainstWhite attribute.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.themes.ThemeSettings;

public final class ThemeColorsFactory {
    public static ThemeColorPair create(ThemeSettings settings, ColorPalette colorPalette, Context context) {
        if (settings.useDarkTheme) {
            return new ThemeColorPair(colorPalette.primaryColor, colorPalette.accentColor);
        }
        return new ThemeColorPair(ColorCompat.getColor(context, R.color.white), ThemeColors.resolveColor(context, R.attr.primaryColorAgainstWhite, null, 6));
    }
}
