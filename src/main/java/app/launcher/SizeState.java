package app.launcher;

/** A size row's state: the gravity its panel is placed with inside the given bounds. */
public final class SizeState {
    public int gravity;
}
