package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The email dialog's "Continue" button: the address typed into the dialog's input (if it has one)
 * becomes config's email, and the dialog closes.
 */
public final class EmailSubmitAction implements Function2 {
    public final EmailInputConfig config;

    public EmailSubmitAction(EmailInputConfig config) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        DialogScope dialog = (DialogScope) scope;
        View customView = dialog.customView;
        EditText input = customView != null ? (EditText) customView.findViewById(R.id.edit_text) : null;
        if (input != null) {
            config.email = input.getText().toString().trim();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
