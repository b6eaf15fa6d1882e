package app.launcher;

/** A database connection on which statements are prepared. */
public interface StmtGroup {
    DbStatement prepare(String sql);
}
