package app.launcher;

/** A flow whose repeated values are dropped. */
public interface DistinctSource {
}
