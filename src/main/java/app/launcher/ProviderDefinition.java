package app.launcher;

import kotlin.jvm.functions.Function0;

/** One definition a provider contributes: the factory that builds it, its qualifier (null for none) and flags. */
public final class ProviderDefinition {
    public final Function0 factory;
    public final Object qualifier;
    public final int flags;

    public ProviderDefinition(Function0 factory, Object qualifier, int flags) {
        this.factory = factory;
        this.qualifier = qualifier;
        this.flags = flags;
    }

    public final Object create() {
        return factory.invoke();
    }
}
