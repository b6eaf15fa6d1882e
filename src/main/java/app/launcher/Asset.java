package app.launcher;

/**
 * Base of the stateless assets; the int is the marker argument of the subclasses' super call.
 */
public abstract class Asset {
    public Asset(int marker) {
    }
}
