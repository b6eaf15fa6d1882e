package app.launcher;

/** Sends the user's feedback. */
public class FeedbackSender {
}
