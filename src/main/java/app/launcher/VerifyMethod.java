package app.launcher;

/** Why the user verifies an account: to sign in, to change it, or to add one. */
public abstract class VerifyMethod {
}
