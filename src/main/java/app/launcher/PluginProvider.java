package app.launcher;

/** A plugin that contributes definitions; the app ships none (ProviderFactory kind 24). */
public interface PluginProvider {
    int getPriority();
}
