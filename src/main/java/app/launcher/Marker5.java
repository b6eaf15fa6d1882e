/*
 * Empty marker interface; implementing types carry only the type tag.
 */
package app.launcher;

public interface Marker5 {
}
