package b;

/** A value that may be wrapped for keeping, as ContextKeys.ensureSerializable does. */
public interface Wrappable {
}
