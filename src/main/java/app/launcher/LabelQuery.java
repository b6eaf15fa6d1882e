package app.launcher;

/** A query of the label rows: its SQL and the values bound to its parameters, in order. */
public final class LabelQuery {
    public final String sql;
    public final Object[] args;

    public LabelQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }
}
