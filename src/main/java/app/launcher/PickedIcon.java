package app.launcher;

/** An icon picked from an icon pack: its id, and whether only a pro licence may use it. */
public final class PickedIcon {
    private final String id;
    private final boolean restricted;

    public PickedIcon(String id, boolean restricted) {
        this.id = id;
        this.restricted = restricted;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isRestricted() {
        return this.restricted;
    }
}
