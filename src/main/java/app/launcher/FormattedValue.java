package app.launcher;

/** A date and time that is written and read in a text format. */
public final class FormattedValue {
    public static final FormattedValueCompanion Companion = new FormattedValueCompanion();

    private FormattedValue() {
    }
}
