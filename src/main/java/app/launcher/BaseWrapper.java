package app.launcher;

/** A wrapper that can be made empty or as a copy of another. */
public class BaseWrapper {
    public BaseWrapper() {
    }

    public BaseWrapper(BaseWrapper other) {
    }
}
