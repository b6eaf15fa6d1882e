package app.launcher;

/** A component of the default module that needs nothing from the container. */
public final class StandaloneComponent {
}
