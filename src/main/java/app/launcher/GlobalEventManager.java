package app.launcher;

/** The launcher-wide events that its screens listen to. */
public class GlobalEventManager {
}
