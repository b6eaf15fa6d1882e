package app.launcher;

/**
 * The part that runs the launcher's animations. Nothing in the tree calls a member of it, so it
 * has none.
 */
public class AnimationController {
}
