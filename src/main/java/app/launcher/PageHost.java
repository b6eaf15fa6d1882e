package app.launcher;

/** Hosts the pages of the search screen. */
public interface PageHost {
}
