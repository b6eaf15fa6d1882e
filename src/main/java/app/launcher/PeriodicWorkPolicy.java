/*
 * Declares four constants, REPLACE, KEEP, UPDATE and CANCEL_AND_REENQUEUE, and no other members.
 */
package app.launcher;

public enum PeriodicWorkPolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
