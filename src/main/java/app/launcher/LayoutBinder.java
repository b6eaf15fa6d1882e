package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * Fills a sheet's content layout once it is inflated; given the sheet and the view. Kind 16 (the
 * icon pack's default-icon sheet, IconPackSetupAction's default case): the shortcut preview
 * layout shows the app's icon as the pack would draw it and the app's label.
 */
public final class LayoutBinder implements Function2 {
    public final int kind;
    public final AppInfo app;
    public final Drawable preview;

    public LayoutBinder(int kind, AppInfo app, Drawable preview) {
        this.kind = kind;
        this.app = app;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object host, Object view) {
        View content = (View) view;
        ((ImageView) content.findViewById(R.id.icon_image_view)).setImageDrawable(this.preview);
        ((TextView) content.findViewById(R.id.content_text_view)).setText(this.app.label);
        return UnitValue.INSTANCE;
    }
}
