package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * A menu provider registered on a toolbar, which prepares its items before the menu shows
 * (appcompat 1.4's menu host entries). The appcompat on the class path (1.3.1) has no menu host on
 * its Toolbar, so a toolbar holds none: NONE.
 */
public final class ProviderEntry {
    public static final List<ProviderEntry> NONE = Collections.emptyList();

    public final Preparer provider;

    public ProviderEntry(Preparer provider) {
        this.provider = provider;
    }

    /** Prepares the provider's menu items. */
    public interface Preparer {
        void prepare();
    }
}
