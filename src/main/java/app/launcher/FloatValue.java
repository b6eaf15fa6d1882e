/*
 * Serializable mutable float holder whose toString returns String.valueOf of the value.
 */
package app.launcher;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
