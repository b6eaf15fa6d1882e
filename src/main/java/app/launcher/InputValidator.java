package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Checks a text field on every change and shows the spec's error on its layout while it fails. */
public final class InputValidator {
    /** The last check's answer. */
    public boolean valid = true;

    public final void validate(InputSpec spec, CharSequence text, TextInputLayout layout, EditText field) {
        CharSequence value = text != null ? text : field.getText();
        valid = spec.isValid.invoke(value != null ? value : "");
        layout.setError(valid ? null : spec.errorText);
        layout.setErrorEnabled(!valid);
    }
}
