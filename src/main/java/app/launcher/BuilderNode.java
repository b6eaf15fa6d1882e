package app.launcher;

/** A part of a date-time format being built. */
public interface BuilderNode {
}
