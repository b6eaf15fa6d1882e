package app.launcher;

import java.util.ArrayList;

/** Starts the transition of a target and the views that go with it. */
public interface TransitionHost {
    void beginTransition(Object target, ArrayList items, Object extra);
}
