package app.launcher;

/** A theme as the themes screen lists it. */
public interface ThemeRecord {
}
