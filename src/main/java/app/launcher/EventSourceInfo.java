/*
 * Read-only string accessors for a source's name, id and account name.
 */
package app.launcher;

public interface EventSourceInfo {
    String getName();

    String getId();

    String getAccountName();
}
