package app.launcher;

/** Sends a payload on its owner's behalf. */
public interface PayloadDelegate {
}
