package app.launcher;

import kotlinx.coroutines.flow.Flow;

/** A source of weather: whether a location is empty, and the flow of weather for it. */
public abstract class WeatherSource {
    public abstract boolean isEmpty(String str);

    public abstract Flow loadWeather(String str, String str2);
}
