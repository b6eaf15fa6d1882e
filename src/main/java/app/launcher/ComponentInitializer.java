package app.launcher;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;

/**
 * Resolves, on first use, one dependency of a Koin component; kind picks it. Kinds that no
 * component names here are not known.
 */
public final class ComponentInitializer implements Function0 {
    public final KoinComponent owner;
    public final int kind;

    public ComponentInitializer(KoinComponent owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("Unknown component initializer kind " + this.kind);
    }
}
