package app.launcher;

import kotlin.reflect.KProperty;

/** A property reference whose getter is run on the reflected target. */
public interface PropertyAccessor {
    void callGetter();

    Object get(Object receiver);

    KProperty toProperty();

    Object call(Object receiver);
}
