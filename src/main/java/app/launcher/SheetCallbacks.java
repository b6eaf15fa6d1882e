/*
 * Adds no members of its own; it only gives BaseCallbacks the name SheetCallbacks.
 */
package app.launcher;

public interface SheetCallbacks extends BaseCallbacks {}
