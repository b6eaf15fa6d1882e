package app.launcher;

/** The second part of a pair. */
public interface SecondElement {
}
