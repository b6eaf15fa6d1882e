package app.launcher;

/**
 * The button a user picked in a prompt, in button order: the main action, the second action, or
 * none (the prompt was dismissed).
 */
public enum UserChoice {
    PRIMARY,
    SECONDARY,
    DISMISSED
}
