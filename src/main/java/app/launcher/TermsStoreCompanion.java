package app.launcher;

/** Companion of TermsStore. */
public final class TermsStoreCompanion {
}
