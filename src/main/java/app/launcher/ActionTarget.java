package app.launcher;

/** What a settings or purchase action acts on, as its row hands it to the action. */
public interface ActionTarget {
}
