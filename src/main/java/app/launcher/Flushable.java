package app.launcher;

/** Holds state that can be dropped and built again: resetHost drops the widget host. */
public interface Flushable {
    void resetHost();
}
