package app.launcher;

/** The badges shown on icons. */
public class BadgeManager {
}
