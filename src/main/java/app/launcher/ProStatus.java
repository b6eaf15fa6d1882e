package app.launcher;

/** How the pro version is held: bought once or subscribed. */
public enum ProStatus {
    LIFETIME,
    SUBSCRIPTION
}
