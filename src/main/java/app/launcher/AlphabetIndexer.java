package app.launcher;

/** Indexes the app list by first letter. */
public class AlphabetIndexer {
}
