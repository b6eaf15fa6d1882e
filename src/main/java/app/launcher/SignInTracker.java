package app.launcher;

/**
 * The part that tracks sign-in attempts. Nothing in the tree calls a member of it, so it has none.
 */
public class SignInTracker {
}
