package app.launcher;

/** Which lists a section's fast-scroll tap action applies to. */
public enum SectionMode {
    NONE,
    HOME,
    ALL
}
