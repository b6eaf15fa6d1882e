package app.launcher;

/** A label's text and suffix, with the detail shown after them. */
public final class LabelInfo {
    public final LabelValue value;
    public final LabelDetail detail;

    public LabelInfo(LabelValue value, LabelDetail detail) {
        this.value = value;
        this.detail = detail;
    }
}
