/*
 * Empty marker interface with no members, for tagging action types.
 */
package app.launcher;

public interface ActionMarker {
}
