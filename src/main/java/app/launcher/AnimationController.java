package app.launcher;

/** Runs the launcher's animations. */
public class AnimationController {
}
