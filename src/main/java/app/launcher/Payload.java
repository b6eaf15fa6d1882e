package app.launcher;

/** A value that an action or a dialog item carries along for whoever handles it. */
public interface Payload {
    /** The carried value; a payload that is its own value (the plain case) returns itself. */
    default Object get() {
        return this;
    }
}
