package app.launcher;

/** Hands out a value, made or shared as the implementation decides. */
public interface ValueSupplier {
    Object get();
}
