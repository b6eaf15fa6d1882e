package app.launcher;

/**
 * The style an at-a-glance tile is bound with; each kind of style has its own type tag.
 */
public abstract class BindingContext {
    public abstract int getType();
}
