package app.launcher;

/** The store of launcher data that settings screens read and reset. */
public interface Repository {
}
