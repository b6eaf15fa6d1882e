package app.launcher;

import android.app.Dialog;

/** A HostedPanel shown as a dialog: finishing it dismisses the dialog. */
public final class HostedPanelImpl extends HostedPanel {
    public final Dialog dialog;

    public HostedPanelImpl(Object owner, Dialog dialog) {
        super(owner);
        this.dialog = dialog;
    }

    @Override
    public void finish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
