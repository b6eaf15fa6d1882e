package app.launcher;

/** The fields that a parse has read so far, before they are made into a value. */
public interface ParsedFields {
}
