/*
 * Declares an empty interface with no methods.
 */
package app.launcher;

public abstract interface InteractionListener
{
}
