package app.launcher;

/** Column lookups on a query statement whose column order is not fixed (SELECT *). */
public final class StatementUtils {
    private StatementUtils() {
    }

    /** The column's index; a column the query does not return throws IllegalArgumentException. */
    public static int columnIndexOf(DbStatement statement, String name) {
        int index = statement.getColumnIndex(name);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist");
        }
        return index;
    }
}
