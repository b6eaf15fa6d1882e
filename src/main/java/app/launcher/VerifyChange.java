package app.launcher;

/** Verifying an account to change it. */
public final class VerifyChange extends VerifyMethod {
}
