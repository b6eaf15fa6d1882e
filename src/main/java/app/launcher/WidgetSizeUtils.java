package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

/** Widget size helpers. */
public final class WidgetSizeUtils {
    private WidgetSizeUtils() {
    }

    /** The number of cells tall the widget asks for (API 31+), 0 when it names none. */
    public static int getTargetCellHeight(AppWidgetProviderInfo info) {
        return FeatureFlags.atLeastS ? info.targetCellHeight : 0;
    }
}
