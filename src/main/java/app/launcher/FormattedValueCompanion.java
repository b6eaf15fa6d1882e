package app.launcher;

/** FormattedValue's companion; it holds nothing of its own. */
public final class FormattedValueCompanion {
}
