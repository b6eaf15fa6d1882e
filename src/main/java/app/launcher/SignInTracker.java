package app.launcher;

/** Tracks sign-in attempts. */
public class SignInTracker {
}
