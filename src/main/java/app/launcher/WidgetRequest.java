package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.UserHandle;

/**
 * A widget to show a preview of: its provider, the context to load its images with, the icon
 * loader that draws its icon in the launcher's icon style, and the options of the request.
 */
public final class WidgetRequest {
    public final AppWidgetProviderInfo info;
    public final Context context;
    public final Object iconLoader;
    public final Options options;

    public WidgetRequest(AppWidgetProviderInfo info, Context context, Object iconLoader, Options options) {
        this.info = info;
        this.context = context;
        this.iconLoader = iconLoader;
        this.options = options;
    }

    /** The request's options: forceLoad is the user profile whose badge the icon gets (null: none). */
    public static final class Options {
        public final UserHandle forceLoad;

        public Options(UserHandle forceLoad) {
            this.forceLoad = forceLoad;
        }
    }
}
