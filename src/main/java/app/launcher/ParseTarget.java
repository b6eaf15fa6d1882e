package app.launcher;

/** What a run of digits is parsed into, described for the parser's error message. */
public interface ParseTarget {
    String describe();
}
