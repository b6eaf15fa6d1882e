package app.launcher;

/** The icons of a sheet's rows: a drawable resource, drawn the way the sheet draws its icons. */
public final class SheetIcons {
    public final LauncherIconLambda getDrawable(int drawableRes) {
        return new LauncherIconLambda(drawableRes, 0);
    }
}
