package app.launcher;

/** Draws plain colour icons in the current icon style (LauncherTaskLambda2 15). */
public class ColorIconHost {
    public final IconStyleSource iconStyleSource;

    public ColorIconHost(IconStyleSource iconStyleSource) {
        this.iconStyleSource = iconStyleSource;
    }
}
