package app.launcher;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Names a delegated property of owner for the delegate's KProperty argument. */
public final class DelegatedPropertyRef extends PropertyReference1Impl {
    public DelegatedPropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
