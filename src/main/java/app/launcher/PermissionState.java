/*
 * Three constants, GRANTED, DENIED_ONCE and DENIED_FOREVER, with an empty private constructor.
 */
package app.launcher;

public enum PermissionState {
    GRANTED,
    DENIED_ONCE,
    DENIED_FOREVER;

    PermissionState() {
    }
}
