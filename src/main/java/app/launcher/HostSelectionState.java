package app.launcher;

import kotlin.Lazy;

/**
 * The home's selection as its cards see it when they bind: the host whose registry records the
 * notification cards shown, the home host (HostState, fetched when first needed) and the item
 * view last selected, with the screen it was selected on.
 */
public class HostSelectionState extends SelectionState {
    public final AccessibilityHost host;
    /** The HostState, through Lazy.getValue(). */
    public final Lazy state;
    public Screen selectedScreen;
    public AppInfo selectedItem;
    public ViewType selectedView;

    public HostSelectionState(Lazy state) {
        this.state = state;
        this.host = new AccessibilityHost(0, this);
        this.host.registry = new AccessibilityRegistry();
    }

    /**
     * Makes the item's view the selected one on the given screen: its key joins the selected keys
     * and the view replaces the one selected before. Returns the view.
     */
    public final ViewType getSelectedView(Screen screen, AppInfo key, ViewType view) {
        if (this.selectedItem != null && this.selectedItem != key) {
            setSelected(this.selectedItem, false);
        }
        setSelected(key, true);
        this.selectedScreen = screen;
        this.selectedItem = key;
        this.selectedView = view;
        return view;
    }
}
