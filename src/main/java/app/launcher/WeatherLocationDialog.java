package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The manual location of the weather: the "Fixed location" sheet (ThemeMapping's coordinate
 * fields, tag WEATHER_LOCATION) opens with the stored place, or the fields' own example place when
 * none is stored. When both entered coordinates are valid (the fields' done action, ThemeUpdater 1)
 * the sheet closes and the place is stored as the weather's location, which the weather card
 * then asks the forecast for.
 */
public final class WeatherLocationDialog {
    private WeatherLocationDialog() {
    }

    /**
     * What the weather's Location row says: the stored place as "latitude, longitude" (the sheet's
     * own two-decimal form), or null while the device's location is used.
     */
    public static String summary(WeatherSettings settings) {
        CoordinatePair place = settings.getFixedLocation();
        if (place == null) {
            return null;
        }
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return format.format(place.latitude) + ", " + format.format(place.longitude);
    }

    /** Opens the sheet on the activity that context (a settings row's view context) belongs to. */
    public static DialogScope show(Context context, final WeatherSettings settings) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        final DialogScope dialog = new DialogScope(activity instanceof SheetHost ? (SheetHost) activity : null, (ContextThemeWrapper) activity, null);
        fill(dialog, settings);
        dialog.show();
        return dialog;
    }

    /** Fills the sheet (also a screen model's sheet, ReportSink.post). */
    public static Unit fill(final DialogScope dialog, final WeatherSettings settings) {
        final ListenerViewRef chosen = new ListenerViewRef();
        // The coordinates are read with the user's number format.
        new ThemeMapping(settings.getFixedLocation(), new CoordinateFormatter(), NumberFormat.getInstance(), chosen).invoke(dialog);
        // A valid pair "refreshes" the sheet: it is done.
        dialog.onRefresh = dialog::dismiss;
        dialog.setOnClose((Function0<Unit>) () -> {
            if (chosen.element != null) {
                settings.setFixedLocation((CoordinatePair) chosen.element);
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
