package app.launcher;

/** The user's past searches. */
public class SearchHistoryRepository {
}
