package app.launcher;

/**
 * A checkable dialog sheet entry; matchValue is the value it stands for. A disabled entry can't
 * be toggled.
 */
public final class CheckboxItem extends SheetItem {
    public final Object matchValue;
    public final CharSequence title;
    public final CharSequence summary;
    public final boolean checked;
    public final boolean disabled;

    public CheckboxItem(Object matchValue, CharSequence title, CharSequence summary, boolean checked, boolean disabled, int index) {
        super(index);
        this.matchValue = matchValue;
        this.title = title;
        this.summary = summary;
        this.checked = checked;
        this.disabled = disabled;
    }

    /** The same entry with its check mark toggled. */
    public final CheckboxItem replacement() {
        return new CheckboxItem(matchValue, title, summary, !checked, disabled, index);
    }
}
