/*
 * Contract for any type that can report a raw Class object on request.
 */
package app.launcher;

public interface ComponentClassProvider {

    Class getComponentClass();
}
