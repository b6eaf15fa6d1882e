/*
 * The null value of the Value model: it renders as "null", converts to 0.0 and false, has no
 * iterator and rejects every method call.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements Value {
    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final Iterator iterator() {
        // Returns no iterator at all, so code iterating a Value must check for null.
        return null;
    }

    @Override
    public final Value invoke(String method, Scope scope, ArrayList args) {
        // Any call fails; for example, method "size" gives the message "null has no function
        // size".
        throw new IllegalStateException("null has no function ".concat(method));
    }

    @Override
    public final Value getSentinel() {
        return Value.SENTINEL;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        return other instanceof NullValue;
    }

    @Override
    public final int hashCode() {
        // Constant, so that every NullValue, all equal to one another, shares one hash.
        return 1;
    }

    @Override
    public final Double asNumber() {
        return 0.0;
    }

    @Override
    public final Boolean asBoolean() {
        return false;
    }
}
