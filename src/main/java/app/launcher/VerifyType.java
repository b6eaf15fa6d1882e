package app.launcher;

/** The ways an account can be verified. */
public enum VerifyType {
    GOOGLE,
    EMAIL
}
