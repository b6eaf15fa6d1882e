package app.launcher;

/** The haptic patterns that the launcher plays; callers touch the companion to load them. */
public final class AnimationScheme {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
