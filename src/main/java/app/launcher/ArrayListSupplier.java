/*
 * Supplies a new, empty ArrayList on each get call, presized for two elements.
 */
package app.launcher;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier
    implements Supplier, Serializable
{
    public final int initialCapacity;

    public ArrayListSupplier() {
        Preconditions.checkNonNegative("expectedValuesPerKey", 2);
        this.initialCapacity = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.initialCapacity);
    }
}
