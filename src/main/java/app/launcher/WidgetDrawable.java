package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The preview of a widget that has no preview image: its provider's icon, drawn in the launcher's
 * icon style.
 */
public final class WidgetDrawable extends BitmapIconDrawable {
    public final Context context;
    public final AppWidgetProviderInfo info;

    public WidgetDrawable(Context context, IconResult icon, AppWidgetProviderInfo info) {
        super(icon.bitmap);
        this.context = context;
        this.info = info;
    }
}
