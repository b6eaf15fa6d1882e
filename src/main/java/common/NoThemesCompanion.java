package common;

/** NoThemesActivity's companion; it holds nothing of its own. */
public final class NoThemesCompanion {
}
