package app.launcher;

/** Keeps the state of the last sign-in. */
public class SignInStore {
}
