package app.launcher;

/** A box whose value a callback fills in (a query's reader hands its result out through it). */
public final class ObjectHolder {
    public Object element;
}
