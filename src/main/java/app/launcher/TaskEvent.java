package app.launcher;

/** One step of a back gesture: where the touch is, how far it has gone (0 to 1) and from which edge. */
public final class TaskEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public TaskEvent(float touchX, float touchY, float progress, int swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }
}
