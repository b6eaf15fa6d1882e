package app.launcher;

/** Something found by a key. */
public interface Keyed {
}
