package app.launcher;

/** The texts of a hint: its title and message, and the labels of its two buttons. */
public final class HintTexts {
    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence actionText;
    public final CharSequence dismissText;

    public HintTexts(CharSequence title, CharSequence text, CharSequence actionText, CharSequence dismissText) {
        this.title = title;
        this.text = text;
        this.actionText = actionText;
        this.dismissText = dismissText;
    }
}
