/*
 * Acts as a Kotlin property reference whose getter calls through to the reflected property. Both
 * call and get run that getter, and toProperty returns the reference itself.
 */
package app.launcher;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KProperty;

public class ReflectiveMemberProperty extends PropertyReference1 implements PropertyAccessor {
    public ReflectiveMemberProperty(Class ownerClass, String name, String signature, int flags) {
        // NO_RECEIVER leaves the reference unbound, so the owning object is supplied on each call.
        super(NO_RECEIVER, ownerClass, name, signature, flags);
    }

    @Override
    public final void callGetter() {
        ((PropertyAccessor) getReflected()).callGetter();
    }

    @Override
    public Object get(Object obj) {
        callGetter();
        // Always ends in a NullPointerException.
        throw null;
    }

    @Override
    public final KProperty toProperty() {
        return this;
    }

    @Override
    public final Object call(Object obj) {
        return get(obj);
    }
}
