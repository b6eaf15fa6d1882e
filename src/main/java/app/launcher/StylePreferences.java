package app.launcher;

/** The stored style option; its dispatcher reads the stored text. */
public final class StylePreferences {
    public final Object dispatcher;

    public StylePreferences(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
