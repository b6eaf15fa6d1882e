package app.launcher;

/** Tells whether something is to be skipped. */
public interface SkipCondition {
    boolean shouldSkip();
}
