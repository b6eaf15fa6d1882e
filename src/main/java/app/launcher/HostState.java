package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * State of the home list: the context it was made in, its adapter and session, the section picked
 * by the fast scroller, and the host, fragment and loader attached to it at start.
 */
public class HostState implements EventTracker {
    public final HostConfig context;
    public final Object parent;
    public final SessionState sessionState;
    public final int snapMode;
    public ItemListAdapter adapter;
    public SessionHolder hostSession;
    public SessionController host;
    public HomeFragment homeFragment;
    public ItemLoader job;
    public Object selectedSection;
    public Screen screen = Screen.HOME;
    /** The settings screen's state (the palette pair it shows), set by the settings sheets. */
    public AppState value;

    public HostState(HostConfig context, Object parent, SessionState sessionState, int snapMode) {
        this.context = context;
        this.parent = parent;
        this.sessionState = sessionState;
        this.snapMode = snapMode;
    }

    public final Screen currentScreen() {
        return this.screen;
    }

    /** The screen the host shows: what a selection records its selected view under. */
    public final Screen getState() {
        return this.screen;
    }

    /** Ready once a session with items is attached. */
    public final boolean isReady() {
        return this.hostSession != null && this.hostSession.getItems() != null;
    }

    /** Picks section; false when it was already the picked one. */
    public final boolean selectSection(Object section) {
        if (section == null ? this.selectedSection == null : section.equals(this.selectedSection)) {
            return false;
        }
        this.selectedSection = section;
        return true;
    }

    /** The items of the attached session, empty when none is attached. */
    public final List read() {
        Iterable items = this.hostSession != null ? this.hostSession.getItems() : null;
        if (items == null) return Collections.emptyList();
        return CollectionUtils.toList(items);
    }

    /** Brings the home screen back to the front. */
    public final void activate() {
        this.screen = Screen.HOME;
        this.selectedSection = null;
    }

    /** The tracked activities that are resumed now; each adds itself on resume and leaves on pause. */
    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    /** Moves rows of the home list when they are dragged. */
    public final ItemMover itemMover = new ItemMover(this);

    /** Whether the start has set the host up. */
    public boolean initialized;

    /** Marks the host set up by the start, showing the home screen. */
    public final void initialize() {
        activate();
        this.initialized = true;
    }

    /** Packages of games launched from the home screen that its list has yet to mark. */
    public final java.util.ArrayList<String> packages = new java.util.ArrayList<>();
    /** The home screen's app groups (a GroupSettings). */
    public Object settings = new GroupSettings();
    /** The home screen, which scrolls to its widgets. */
    public HomeScreen homeScreen;

    /** A node with a parent fits the host when its parent is the current host. */
    public final boolean isCompatibleWith(NodeController parent) {
        return parent != null && parent == this.host;
    }

    /** A root node fits the host while the home screen shows. */
    public final boolean isRootCompatible() {
        return this.screen == Screen.HOME;
    }

    /** The state as it is now, kept so that an action can report what it started from. */
    public final HostSnapshot snapshot() {
        return new HostSnapshot(this.screen);
    }

    /** The state as the last dispatch left it. */
    public HostSnapshot current = new HostSnapshot(Screen.HOME);

    /** Shows the update's screen (when it is one) and has the list read its rows anew. */
    public final void dispatch(HostUpdate update) {
        if (update.payload instanceof Screen) {
            this.screen = (Screen) update.payload;
        }
        this.current = snapshot();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /** Forgets the picked section and the open screen, as when no screen is left to go back to. */
    public final void reset() {
        activate();
    }

    /**
     * Hands the home list's rows to the adapter. The flag asks for animated changes; the adapter
     * is told of a whole new list either way.
     */
    public final void applyItems(List items, boolean animate) {
        ItemListAdapter adapter = this.adapter;
        if (adapter == null) return;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public final void setValue(AppState value) {
        this.value = value;
    }

    /** What the host is doing now; SEARCH while home's search field is in use. */
    public HostMode mode = HostMode.HOME;

    public final HostMode getMode() {
        return this.mode;
    }

    /**
     * Refreshes the home list after a change that origin (the home grid, or null) reports: the
     * attached session's rows go to the adapter again; bit 1 of flags asks for animated changes.
     */
    public final void update(Object origin, int flags) {
        applyItems(read(), (flags & 1) != 0);
    }

    /**
     * A theme was made or applied outside the home screen (the theme switcher): the home list draws
     * its rows again, on the main thread, in the theme now current.
     */
    public final void notifyThemesChanged() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        });
    }
}
