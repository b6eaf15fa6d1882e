package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * Fills the "apply icon pack" sheet's shortcut preview: the pack's preview drawable goes into the
 * preview's icon. Bound with the sheet's host and the inflated view.
 */
public final class IconPackPreviewBinder implements Callback {
    public final IconPackPreviewer previewer;
    public final Drawable drawable;

    public IconPackPreviewBinder(IconPackPreviewer previewer, Drawable drawable) {
        this.previewer = previewer;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object host, Object view) {
        ((ImageView) ((View) view).findViewById(R.id.icon_image_view)).setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
