package app.launcher;

/** Keeps the transliterators of the user's languages. */
public interface LanguageHolder {
}
