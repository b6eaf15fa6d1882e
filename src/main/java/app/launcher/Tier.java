package app.launcher;

/** A level of three, lowest first. */
public enum Tier {
    LOW,
    MEDIUM,
    HIGH
}
