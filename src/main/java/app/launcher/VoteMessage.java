package app.launcher;

import dralalio.launcher.R;

/** A message the voting screen shows, with its text; THANKS follows a vote that was sent. */
public enum VoteMessage {
    THANKS(R.string.thank_you);

    public final int text;

    VoteMessage(int text) {
        this.text = text;
    }
}
