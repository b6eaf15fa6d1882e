/*
 * Immutable holder for one ValueEntry given at construction.
 */
package app.launcher;

public final class ValueHolder4 {
    public final ValueEntry value;

    public ValueHolder4(ValueEntry value) {
        this.value = value;
    }

}
