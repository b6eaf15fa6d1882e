package app.launcher;

/** The owner that a suspended load reports to. */
public interface Owner {
}
