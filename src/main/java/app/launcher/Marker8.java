/*
 * Empty interface declaring no methods, so implementing it adds only a type.
 */
package app.launcher;

public interface Marker8 {

}
