package app.launcher;

/** Animates the expanding of home items. */
public interface ExpandAnimator {
}
