package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

/** A widget the in-app widget picker offers: picking it creates a widget of its provider. */
public interface WidgetOption {
    AppWidgetProviderInfo getProvider();
}
