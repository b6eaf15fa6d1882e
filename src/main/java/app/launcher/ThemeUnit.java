package app.launcher;

/** A predefined theme reduced to the id by which saved themes are matched to it. */
public final class ThemeUnit {
    private final String id;

    public ThemeUnit(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
