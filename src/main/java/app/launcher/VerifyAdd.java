package app.launcher;

/** Verifying an account to add it. */
public final class VerifyAdd extends VerifyMethod {
}
