package app.launcher;

/** Verifying an account to sign in. */
public final class VerifySignIn extends VerifyMethod {
}
