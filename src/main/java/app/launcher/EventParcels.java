package app.launcher;

/** How the parcels of this kind of request are written: MODE 0 is the plain form. */
public final class EventParcels {
    public static final int MODE = 0;

    private EventParcels() {
    }
}
