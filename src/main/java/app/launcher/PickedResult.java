package app.launcher;

/** An icon pick that chose an icon; a null icon asks for the item's default icon. */
public final class PickedResult extends PickResult {
    public final PickedIcon icon;

    public PickedResult(PickedIcon icon) {
        this.icon = icon;
    }
}
