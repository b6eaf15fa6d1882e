/*
 * Declares no members, so implementing it adds no methods and only tags the type.
 */
package app.launcher;

public interface Marker7 {
}
