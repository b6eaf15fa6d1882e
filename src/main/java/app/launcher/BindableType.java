package app.launcher;

/** A list item whose visibility is bound again when it changes. */
public abstract class BindableType extends ViewType {
    public BindableType(int viewType) {
        super(viewType);
    }
}
