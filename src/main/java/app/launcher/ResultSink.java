package app.launcher;

/** Takes the loaded entries one at a time. */
public interface ResultSink {
    void accept(Object entry);
}
