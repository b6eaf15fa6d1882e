/*
 * Serializable holder of one mutable boolean, whose string form is just "true" or "false".
 */
package app.launcher;

import java.io.Serializable;

final public class FlagHolder implements Serializable {
    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }
}
