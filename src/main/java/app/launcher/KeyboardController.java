package app.launcher;

/**
 * The part that shows and hides the keyboard. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class KeyboardController {
}
