package app.launcher;

/**
 * The part that hears the user's answer to the consent prompt. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class ConsentListener {
}
