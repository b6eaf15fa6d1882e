package app.launcher;

/** The keys a pending task's listeners are added under; DEFAULT is the one for plain listeners. */
public enum ListenerKeys {
    DEFAULT
}
