package app.launcher;

/** Base of the spec classes. */
public abstract class SpecBase {
}
