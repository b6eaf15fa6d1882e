package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "OK" of the weather location sheet ("location fixed"): the location helper has already
 * taken the address when the sheet shows, so the button only acknowledges it; the sheet closes
 * by itself (its auto-dismiss).
 */
public final class WeatherLocationAcknowledge implements Function1<Object, Unit> {
    public final Object locationHelper;
    public final Object addressInfo;

    public WeatherLocationAcknowledge(Object locationHelper, Object addressInfo, Object continuation) {
        this.locationHelper = locationHelper;
        this.addressInfo = addressInfo;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
