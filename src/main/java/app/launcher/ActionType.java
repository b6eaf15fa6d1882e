package app.launcher;

/** A list item that runs an action; registry handles its clicks. */
public abstract class ActionType extends ViewType {
    /** Handles a click on an action row. */
    public interface ClickRegistry {
        void onClick(ActionViewHolder holder);
    }

    public final ClickRegistry registry;

    public ActionType(int viewType, ClickRegistry registry) {
        super(viewType);
        this.registry = registry;
    }
}
