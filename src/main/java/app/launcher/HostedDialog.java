package app.launcher;

/** A dialog shown over one of the app's activities; its actions run against that activity. */
public abstract class HostedDialog {
    public final HostActivity activity;

    protected HostedDialog(HostActivity activity) {
        this.activity = activity;
    }
}
