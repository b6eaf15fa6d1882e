package app.launcher;

/**
 * The style an at-a-glance tile is bound with; each kind of style has its own type tag.
 */
public abstract class BindingContext {
    public abstract int getType();

    /** The style's name, which keys its items in a list of styles. */
    public String getName() {
        return getClass().getSimpleName();
    }
}
