package app.launcher;

/** One entry of an app options list: the app it stands for. */
public final class OptionNode {
    public final AppInfo value;

    public OptionNode(AppInfo value) {
        this.value = value;
    }
}
