package app.launcher;

/** A value spec compared by its fields. */
public interface Spec {
}
