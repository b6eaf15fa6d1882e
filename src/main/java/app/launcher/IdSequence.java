package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The shared counter that gives list items their unique ids.
 */
public final class IdSequence {
    public static final AtomicLong ids = new AtomicLong();
}
