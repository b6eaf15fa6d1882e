package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/** Remembers that an observed setting changed, until the reader clears the flag. */
public class ChangeFlagHolder {
    public final AtomicBoolean changed = new AtomicBoolean(false);
}
