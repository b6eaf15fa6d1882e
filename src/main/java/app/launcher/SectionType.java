package app.launcher;

/** The sections of the launcher that a node stands for; the home screen is one node of its own. */
public enum SectionType implements NodeKey {
    HOME
}
