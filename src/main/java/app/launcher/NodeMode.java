package app.launcher;

/**
 * How a node draws its background: emphasized, plain or not at all.
 */
public enum NodeMode {
    EMPHASIZED,
    NONE,
    NORMAL
}
