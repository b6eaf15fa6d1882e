package app.launcher;

/** One entry of an app options list: the app it stands for, the host of its items' options sheets. */
public final class OptionNode implements OptionsContext {
    public final AppInfo value;

    public OptionNode(AppInfo value) {
        this.value = value;
    }
}
