package app.launcher;

import kotlin.jvm.internal.PropertyReference1Impl;

/** The reflection handle of a delegated property of a class, as its KProperty array holds it. */
public class DelegatedPropertyReference extends PropertyReference1Impl {
    public DelegatedPropertyReference(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
