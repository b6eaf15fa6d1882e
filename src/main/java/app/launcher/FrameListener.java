package app.launcher;

/** Told about a video output surface: a frame was drawn, the surface went away, or a wait ends. */
public interface FrameListener {
    void notifySurfaceUpdate();

    void releaseSurface();

    void cancelPending();
}
