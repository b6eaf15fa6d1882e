/*
 * Declares an interface that extends Keyed and adds no methods.
 */
package app.launcher;

public abstract interface KeyedSource
  extends Keyed
{}
