package app.launcher;

/** The hub through which the launcher's events reach their listeners. */
public class EventHub {
}
