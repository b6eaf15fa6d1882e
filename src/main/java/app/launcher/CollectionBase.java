/*
 * Abstract subtype of BaseCollection that adds no members of its own.
 */
package app.launcher;

public abstract class CollectionBase extends BaseCollection {
}
