package app.launcher;

/**
 * Told when a card's content changed.
 */
public interface CardUpdateListener {
    void onChanged();
}
