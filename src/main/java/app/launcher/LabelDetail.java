package app.launcher;

/** A note shown after a label, such as a status message. */
public final class LabelDetail {
    public final CharSequence message;

    public LabelDetail(CharSequence message) {
        this.message = message;
    }
}
