package app.launcher;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * What the weather location sheet does when it closes (kind 7, the "Fixed location" sheet): the
 * weather card that waited for a place (held weakly, so the sheet keeps no gone card alive) loads
 * the forecast for the fixed location that the weather settings now hold. The continuation is not
 * used: the card's load runs on its own scope.
 */
public final class LocationTask implements Function0<Unit> {
    public final WeatherSettings settings;
    public final WeakReference handler;
    public final int kind;

    public LocationTask(WeatherSettings settings, WeakReference handler, Continuation continuation, int kind) {
        this.settings = settings;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind != 7) {
            throw new IllegalStateException("No location task of kind " + kind);
        }
        WeatherCard card = (WeatherCard) handler.get();
        if (card != null && settings.getFixedLocation() != null) {
            card.load();
        }
        return Unit.INSTANCE;
    }
}
