package app.launcher;

/** DatabaseProvider's companion; it holds nothing of its own. */
public final class ProviderCompanion {
}
