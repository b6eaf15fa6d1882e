package app.launcher;

/** A request to the home screen's state. */
public final class HomeRequest {
    /** What the request asks the home state to do. */
    public enum Action {
        HOME
    }
}
