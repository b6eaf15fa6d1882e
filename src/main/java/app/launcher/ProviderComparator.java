package app.launcher;

import java.util.Comparator;

/** Orders providers lowest priority first: kind 1 module providers, kind 2 plugin providers. */
public final class ProviderComparator implements Comparator {
    public final int kind;

    public ProviderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (kind == 1) {
            return Integer.compare(((ModuleProvider) a).getPriority(), ((ModuleProvider) b).getPriority());
        }
        return Integer.compare(((PluginProvider) a).getPriority(), ((PluginProvider) b).getPriority());
    }
}
