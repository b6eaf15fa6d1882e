package app.launcher;

/** A binding between a view and its data. */
public interface BindingBase {
}
