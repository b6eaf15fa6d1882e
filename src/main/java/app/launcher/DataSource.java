/*
 * Enum naming two data origins, LOCAL and REMOTE, with no further state.
 */
package app.launcher;

public enum DataSource {
    LOCAL,
    REMOTE;

    DataSource() {
    }
}
