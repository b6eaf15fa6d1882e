package app.launcher;

/** Told of each new value of something it watches. */
public interface ValueObserver {
    void onChanged(Object value);
}
