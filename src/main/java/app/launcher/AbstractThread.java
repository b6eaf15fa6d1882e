package app.launcher;

/** Base of the per-thread records of a crash report. */
public abstract class AbstractThread {
}
