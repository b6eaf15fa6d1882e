package app.launcher;

/**
 * A query's SQL with the values bound to its parameters, kept by 1-based parameter index: the
 * type of each slot (1 long, 2 double, 3 string, 4 blob, 5 null) and the value in the array of
 * that type. Room's own query keeps the slot types private, hence this class.
 */
public final class BoundQuery {
    public final String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        int size = argCount + 1;
        this.bindingTypes = new int[size];
        this.longBindings = new long[size];
        this.doubleBindings = new double[size];
        this.stringBindings = new String[size];
        this.blobBindings = new byte[size][];
    }
}
