package app.launcher;

import android.appwidget.AppWidgetHostView;
import android.view.MotionEvent;

/**
 * Shows a widget's preview layout (its previewLayout as the initial layout) in the widget picker.
 * It is a picture of the widget: touches go to the picker row, not into the preview.
 */
public class LivePreviewHostView extends AppWidgetHostView {
    public LivePreviewHostView(WidgetHostContext context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
