/*
 * Marker interface that declares no members, so implementing it adds no methods.
 */
package app.launcher;

public interface Placeholder {
}
