package app.launcher;

/** The fields that a BaseKey directive names. */
public enum KeyTypes {
    DEFAULT
}
