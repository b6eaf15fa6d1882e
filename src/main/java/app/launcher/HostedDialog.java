package app.launcher;

/** A dialog shown over one of the app's activities; its actions run against that activity. */
public abstract class HostedDialog {
    public final BaseActivity activity;

    protected HostedDialog(BaseActivity activity) {
        this.activity = activity;
    }
}
