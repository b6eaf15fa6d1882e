package app.launcher;

import java.io.IOException;

/** A load that runs on a loader thread and can be cancelled from another. */
public interface LoadTask {
    void load() throws IOException;

    void cancelLoad();
}
