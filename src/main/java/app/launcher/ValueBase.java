package app.launcher;

/** Base of the value objects that compare by kind alone. */
public abstract class ValueBase {
}
