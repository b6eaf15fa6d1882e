package app.launcher;

/** A value that an action or a dialog item carries along for whoever handles it. */
public interface Payload {
}
