package app.launcher;

/** Holds one value for the code that is handed this holder later. */
public final class RingBuffer {
    public final Object content;

    public RingBuffer(Object content) {
        this.content = content;
    }
}
