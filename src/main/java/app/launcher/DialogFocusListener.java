package app.launcher;

import android.view.View;

/**
 * Focus changes in a sheet's content. Kind 1 (the root of a text input sheet's content): when the
 * root itself takes the focus, the text fields have lost it, so the soft keyboard is hidden.
 */
public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DialogScope dialog;

    public DialogFocusListener(int kind, DialogScope dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        BaseActivity activity = this.dialog.activity;
        if (hasFocus && activity != null) {
            activity.getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
