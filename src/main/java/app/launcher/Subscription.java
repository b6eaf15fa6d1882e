package app.launcher;

/** The user profiles whose state the launcher switches: the work profile and the private space. */
public enum Subscription {
    WORK,
    PRIVATE_SPACE
}
