package app.launcher;

import java.io.File;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The files kept under root, one folder per session, and a named key whose marked changes go to
 * the listener.
 */
public class RequestState {
    public final File root;
    public String name;
    public Object listener;
    public final AtomicMarkableReference<String> key = new AtomicMarkableReference<>(null, false);

    public RequestState(File root) {
        this.root = root;
    }

    /** The file named fileName in the session's folder, which is made if missing. */
    public File resolveFile(String session, String fileName) {
        File dir = new File(root, session);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
