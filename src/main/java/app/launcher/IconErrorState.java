package app.launcher;

/** An icon that could not be found, by the name the error dialog shows ("The icon %1$s was not found."). */
public final class IconErrorState {
    public final String iconName;

    public IconErrorState(String iconName) {
        this.iconName = iconName;
    }
}
