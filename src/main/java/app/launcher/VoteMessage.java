package app.launcher;

/** A message the voting screen shows; THANKS follows a vote that was sent. */
public enum VoteMessage {
    THANKS
}
