package app.launcher;

/** Tutorial destinations a navigation host can open. */
public enum TutorialStep {
    START_ALPHABET_TUTORIAL
}
