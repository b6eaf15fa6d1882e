/*
 * Holds a value with an index and a fallback spec; filter keeps this instance when the predicate
 * accepts the value, and otherwise wraps the same value, key, fallback and index in a KeyedValue.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class ConditionalValue extends Installer {

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final Object value;

    public final ValueSpec fallback;

    public final int index;

    public ConditionalValue(final Object value, final int index, final ValueSpec fallback) {
        this.value = value;
        this.index = index;
        this.fallback = fallback;
    }

    @Override
    public final Installer filter(String key, Function1 predicate) {
        Object value = this.value;
        return ((Boolean) predicate.invoke(value)).booleanValue() ? this : new KeyedValue(value, key, this.fallback, this.index);
    }
}
