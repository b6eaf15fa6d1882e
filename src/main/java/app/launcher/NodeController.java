/*
 * Base class for launcher sections that share services taken from one NodeConfig. attach registers
 * the node with the preference registry, creates its coroutine scope and adds it to the workspace
 * list. refreshHost syncs the session state, joins the event bus and pushes the node's items into
 * the host state. cancelScope, also run through cleanup, cancels the scope and undoes those
 * registrations. Two nodes are equal when they hold the same NodeKey reference. Most hooks are
 * empty defaults for subclasses to override.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

import b.ContextKeys;

public abstract class NodeController extends BaseNode implements ActionHandler {
    /**
     * Set to true in the constructor and never changed here.
     */
    public final boolean active;
    /**
     * The identity of the node: equals, hashCode and toString all use only this key.
     */
    public final NodeKey state;
    /**
     * May be null; isHostCompatible then asks the host state about root compatibility instead.
     */
    public final NodeController parent;
    public final NodeMode mode;
    public final Lazy hostStateLazy;
    public final Lazy sessionStateLazy;
    /**
     * Null until attach runs; cancelScope passes it on as it is, even when it is still null.
     */
    public CoroutineScopeWrapper job;
    public final Context context;
    public final SharedPreferences preferences;
    public final NodeEventBus eventBus;
    public final PreferenceStore registry;
    /**
     * attach and cancelScope cast this to FavoritesTopPaddingController, so the config must supply
     * that type or a ClassCastException follows.
     */
    public final NodeChange nodeChange;
    /** The same part as nodeChange, as the home section's layout reads it (its top padding). */
    public final NodeChange layoutController;
    public final SessionFactory factory;
    public final FeedbackRenderer renderer;
    public final CoroutineScope host;
    /**
     * Only cleared here, by clearPending.
     */
    public boolean pending;
    /**
     * The value syncState publishes to the session LiveData when a node other than HomeFragment is
     * the current host; it starts empty.
     */
    public List snapshot;

    /**
     * Starts empty and reaches the host state through getItems in refreshHost.
     */
    public List items;

    // Flag bit 0x10 takes the parent from the current host state.
    public NodeController(NodeConfig config, NodeKey state, int[] ids, int flags) {
        // Other flag bits are ignored here, and the boolean passed on is always false. For
        // example, flags 0x11 with a NodeController as host makes that host the parent, while
        // flags 0x01 leaves the parent null.
        this(config, state, ids, false, (flags & 16) != 0 && ((HostState) config.hostStateLazy.getValue()).host instanceof NodeController ? (NodeController) ((HostState) config.hostStateLazy.getValue()).host : null);
    }

    /**
     * nodeChange and layoutController refer to the same config object. The mode is always
     * EMPHASIZED and active is always true.
     */
    public NodeController(NodeConfig config, NodeKey state, final int[] ids, boolean flag, NodeController parent) {
        super(ids, flag);
        this.state = state;
        this.parent = parent;
        this.hostStateLazy = config.hostStateLazy;
        this.sessionStateLazy = config.sessionStateLazy;
        this.context = config.context;
        this.preferences = config.preferences;
        this.eventBus = config.eventBus;
        this.registry = config.registry;
        this.nodeChange = config.nodeChange;
        this.layoutController = config.nodeChange;
        this.factory = config.factory;
        this.renderer = config.renderer;
        this.host = config.host;
        this.items = EmptyList.INSTANCE;
        this.active = true;
        this.snapshot = EmptyList.INSTANCE;
        this.mode = NodeMode.EMPHASIZED;
    }

    public final SessionState getSessionState() {
        return (SessionState)this.sessionStateLazy.getValue();
    }

    public final HostState getHostState() {
        return (HostState)this.hostStateLazy.getValue();
    }

    /**
     * Intrinsics.areEqual goes through equals, so this also counts another node with the same
     * NodeKey reference as the same host. It returns false when the host is not a NodeController.
     */
    public final boolean isSameHost() {
        NodeController hostNode = this.getHostState().host instanceof NodeController ? (NodeController) this.getHostState().host : null;
        if (hostNode == null) {
            hostNode = null;
        }
        return !(!Intrinsics.areEqual(hostNode, (Object)this));
    }

    public List getItems() {
        return this.items;
    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Each step here is undone in cancelScope. job has to exist before cancelScope runs, or a null
     * scope is passed on.
     */
    public void attach() {
        ((AppSettings2)this.registry).register(this);
        this.job = LazyFactory.create(this.host);
        ((FavoritesTopPaddingController)this.nodeChange).workspace.add(this);
    }

    @Override
    public void onPrepare() {
    }

    /**
     * syncState runs before the node joins the event bus and before its items are applied to the
     * host state, which receives true as its second argument.
     */
    public void refreshHost() {
        this.syncState();
        this.eventBus.register(this);
        this.getHostState().applyItems(this.getItems(), true);
    }

    /**
     * The session state is reset on every call, but it only takes more changes when this node is
     * the current host. A HomeFragment restores pendingValue only once, until something sets
     * restored back to false. Any other node takes ownership and clears restored, so a later visit
     * to the home node restores pendingValue again.
     */
    public final void syncState() {
        SessionState sessionState = this.getSessionState();
        sessionState.reset();
        if (this.isSameHost()) {
            SessionState sessionState2 = this.getSessionState();
            MutableLiveData stateValue = sessionState2.value;
            if (!(this instanceof HomeFragment)) {
                sessionState2.owner = this;
                sessionState2.restored = false;
                // LiveData.setValue notifies observers even when the value is equal, so the
                // comparison skips notifications that would bring nothing new.
                if (!Intrinsics.areEqual(stateValue.getValue(), (Object)this.snapshot)) {
                    stateValue.setValue(this.snapshot);
                }
                return;
            }
            if (!sessionState2.restored) {
                if (!Intrinsics.areEqual(stateValue.getValue(), sessionState2.pendingValue)) {
                    stateValue.setValue(sessionState2.pendingValue);
                }
                sessionState2.restored = true;
                return;
            }
        }
    }

    /**
     * When a parent exists the host state judges this node against that parent; otherwise it uses
     * its root-level check.
     */
    public boolean isHostCompatible() {
        NodeController parentNode = this.parent;
        if (parentNode != null) {
            return this.getHostState().isCompatibleWith(parentNode);
        }
        return this.getHostState().isRootCompatible();
    }

    public void onSubtitleChanged() {
        
    }

    public void clearPending() {
        this.pending = false;
    }

    public boolean shouldAnimateFab(FloatingActionButton floatingActionButton, float f) {
        return false;
    }

    public Style getStyle() {
        return null;
    }

    @Override // app.launcher.BaseNode
    public final void onNodeChange(NodeChange change) {
    }

    public CustomRenderer getRenderer() {
        return null;
    }

    @Override
    public void onDetached() {
    }

    @Override
    public final void onActiveChanged(boolean z) {
    }

    public NodeMode getMode() {
        return this.mode;
    }

    @Override // app.launcher.BaseNode
    public void onHomeChanged() {
    }

    public void bindView(View view) {
        ((ViewRenderer)this.renderer).bind(view);
    }

    public boolean canHandle(int i, int j) {
        return false;
    }

    @Override
    public void onGroupChanged(AppGroup group, List list, List list2, List list3, List list4, boolean z) {
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.state);
    }

    @Override
    public boolean equals(Object object) {
        // Uses reference equality on state. This agrees with hashCode, because equal nodes share
        // one key object and so have the same hash.
        return this == object || object instanceof NodeController && ((NodeController)object).state == this.state;
    }

    @Override
    public final String toString() {
        return "Ls(st=" + this.state + ")";
    }

    /**
     * The exception message uses toString, for example "Scope of Ls(st=K) cancelled" for key K.
     * Removing the node from eventBus.nodes undoes the register call in refreshHost.
     */
    public void cancelScope() {
        CoroutineScopeWrapper job;
        CoroutineScopeWrapper coroutineScopeWrapper = this.job;
        if (coroutineScopeWrapper == null) {
            job = null;
        } else {
            job = coroutineScopeWrapper;
        }
        String msg = "Scope of " + this + " cancelled";
        CancellationException e = new CancellationException(msg);
        e.initCause(null);
        ContextKeys.cancelScope(job, e);
        ((FavoritesTopPaddingController)this.nodeChange).workspace.remove(this);
        ((AppSettings2)this.registry).unregister(this);
        this.eventBus.nodes.remove(this);
    }

    /** Undoes attach when the node goes away; a subclass also drops the listeners it added. */
    public void cleanup() {
        cancelScope();
    }
}
