package app.launcher;

/** The animation specs that composed screens share; callers touch the companion to load them. */
public final class AnimationSpecs {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
