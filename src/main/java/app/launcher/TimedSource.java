/*
 * Contract for a source with a start time, an enabled flag and a settable handle.
 */
package app.launcher;

public interface TimedSource {
    long getStartTime();

    boolean isEnabled();

    Handle getHandle();

    void setHandle(Handle handle);
}
