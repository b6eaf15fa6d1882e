package app.launcher;

import kotlin.jvm.functions.Function1;

/** What a text field accepts: a check of its text, and the error the field shows when it fails. */
public final class InputSpec {
    public final Function1<CharSequence, Boolean> isValid;
    public final CharSequence errorText;

    public InputSpec(Function1<CharSequence, Boolean> isValid, CharSequence errorText) {
        this.isValid = isValid;
        this.errorText = errorText;
    }
}
