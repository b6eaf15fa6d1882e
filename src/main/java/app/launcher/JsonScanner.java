package app.launcher;

/** The time part of a date-time format builder: the second field and its fraction. */
public interface JsonScanner {
    /** Adds the fraction of the second. */
    void nextToken();

    /** Adds the second field. */
    void skip();
}
