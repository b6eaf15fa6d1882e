package app.launcher;

/** Supplies a new or shared instance on each call. */
public interface Supplier extends com.google.common.base.Supplier<Object> {
}
