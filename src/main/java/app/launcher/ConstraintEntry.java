package app.launcher;

/** One view's entry in a ConstraintSetBuilder: its layout values. */
public final class ConstraintEntry {
    public final CircularReveal layout = new CircularReveal();
}
