package app.launcher;

/** Handles a click on a view; answers whether the click is consumed. */
public interface ClickEventHandler {
    boolean onViewClicked(ClickEvent event);
}
