package app.launcher;

/** One part of a config bundle. */
public interface SecondaryConfig {
}
