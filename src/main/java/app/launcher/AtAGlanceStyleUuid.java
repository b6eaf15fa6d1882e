package app.launcher;

/**
 * The UUID of an at-a-glance style, as text.
 */
public final class AtAGlanceStyleUuid {
    public final String uuid;
    /** uuid, under the name the theme mapper reads. */
    public final String id;

    public AtAGlanceStyleUuid(String uuid) {
        this.uuid = uuid;
        this.id = uuid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AtAGlanceStyleUuid && uuid.equals(((AtAGlanceStyleUuid) other).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid;
    }
}
