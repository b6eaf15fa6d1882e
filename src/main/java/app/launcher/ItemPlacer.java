package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Shows a pin request's item in a preview frame: the shortcut's icon or the widget's preview image. */
public final class ItemPlacer {
    public final Context context;

    public ItemPlacer(Context context) {
        this.context = context;
    }

    public final void place(ShortcutItem item, FrameLayout frame) {
        Drawable image = null;
        if (item.shortcut != null) {
            image = item.shortcut.getIcon();
        } else if (item.request.isValid()) {
            AppWidgetProviderInfo info = item.request.getAppWidgetProviderInfo(this.context);
            if (info != null) {
                image = info.loadPreviewImage(this.context, this.context.getResources().getDisplayMetrics().densityDpi);
            }
        }
        ImageView view = new ImageView(this.context);
        view.setImageDrawable(image);
        frame.removeAllViews();
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }
}
