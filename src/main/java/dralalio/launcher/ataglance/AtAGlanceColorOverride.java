package dralalio.launcher.ataglance;

import android.content.Context;

import app.launcher.AnyconsPalettes;

/**
 * A color that a style sets in place of the theme's own: resolve gives it for the current palettes,
 * or null when it has none there, so the caller keeps the theme color.
 */
public abstract class AtAGlanceColorOverride {
    public abstract Integer resolve(Context context, AnyconsPalettes palettes);
}
