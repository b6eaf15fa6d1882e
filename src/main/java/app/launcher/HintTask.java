package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Shows the at-a-glance hint (id 2) with its texts and records it as shown. The weather card and
 * the calendar access say which of the cards the hint speaks of.
 */
public final class HintTask implements Function2 {
    public final HintManager hints;
    public final InfoCardsPresenter presenter;
    public final WeatherCard weather;
    public final boolean calendarGranted;
    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence actionText;
    public final CharSequence dismissText;

    public HintTask(HintManager hints, InfoCardsPresenter presenter, WeatherCard weather, boolean calendarGranted,
            CharSequence title, CharSequence text, CharSequence actionText, CharSequence dismissText) {
        this.hints = hints;
        this.presenter = presenter;
        this.weather = weather;
        this.calendarGranted = calendarGranted;
        this.title = title;
        this.text = text;
        this.actionText = actionText;
        this.dismissText = dismissText;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        hints.history.add(2L);
        hints.visible.setValue(this);
        return UnitValue.INSTANCE;
    }
}
