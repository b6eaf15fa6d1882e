package dralalio.launcher.icon.icon_pack.anycons;

import android.content.Context;

/** The stroke widths of the app's own icons, as a multiple of the drawables' own width. */
public enum AnyconsStrokeWidth {
    W10(1.0f);

    public final float scale;

    AnyconsStrokeWidth(float scale) {
        this.scale = scale;
    }

    /** The context whose drawables draw their strokes at this width; W10 is the drawables' own. */
    public Context getStrokeContext(Context context) {
        return context;
    }
}
