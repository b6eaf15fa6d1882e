package app.launcher;

/** Told when a fling runs past an edge, with the signed speed it had there. */
public interface FlingUpdateListener {
    void onOverScroll(float velocity);
}
