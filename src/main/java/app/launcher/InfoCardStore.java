package app.launcher;

/** Where the info cards are kept. */
public interface InfoCardStore {
}
