package app.launcher;

/** A forecast entry of the weather widget, as a tap on it reports it (SwitchedFunction case 16 only casts it). */
public final class WeatherItem {
}
