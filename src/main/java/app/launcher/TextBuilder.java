package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Builds a date-time format part by part: literal text, optional and alternative sections, and
 * the number fields.
 */
public interface TextBuilder {
    void logString(String text);

    void addListener(String ifZero, Function1 section);

    void addListeners(Function1[] alternatives, Function1 primary);

    void logDebug();

    void logInfo();

    void logWarning();

    void logError();

    void clearLog();

    /** Literal text (the offset formats' name for logString). */
    default void append(String text) {
        logString(text);
    }

    /** The offset's hours, signed. */
    default void appendSeparator() {
        clearLog();
    }

    /** The offset's minutes of the hour. */
    default void appendStep() {
        logError();
    }

    /** The offset's seconds of the minute. */
    default void finish() {
        logDebug();
    }
}
