package app.launcher;

/** The backend that search queries go to. */
public class SearchBackend {
}
