package app.launcher;

/**
 * The part that sends the user's feedback. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class FeedbackSender {
}
