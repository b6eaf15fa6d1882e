/*
 * Wraps a single Payload that is set once in the constructor and never changed.
 */
package app.launcher;

public final class ValueHolder {

    public final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }
}
