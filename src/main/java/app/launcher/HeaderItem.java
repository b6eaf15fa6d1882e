package app.launcher;

/**
 * A header tile of the home list: it stands above a section and holds no app; [kind] tells which
 * header it is (9 and 10 are the ones whose bounds BackgroundTask2 kind 3 measures).
 */
public class HeaderItem extends ListEntry {
    public final int kind;

    public HeaderItem(int kind) {
        super(null);
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }
}
