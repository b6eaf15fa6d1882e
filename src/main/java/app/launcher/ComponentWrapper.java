/*
 * Wraps one object in `target` and implements many callback interfaces on it. Each interface
 * method casts `target` to the one type it expects and forwards to it, so a wrapper answers only
 * the methods that match what its constructor stored; any other method throws ClassCastException.
 * The constructors decide that object: by a kind code, from a content provider URI, from a module
 * (also registering an observer), from a buffer's content, or as given. `target` is final and is
 * the only state, so a wrapper keeps one role for its whole life.
 */
package app.launcher;

import kotlin.ResultKt;

import kotlinx.serialization.json.Json;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlin.coroutines.Continuation;

public final class ComponentWrapper implements ChildBoundsCallback, MenuPresenterCallback, FlingTarget, SegmentIndex, DismissCommand, BackgroundPainter, ValueSource, ResultCallback, ValueLookup, MenuBuilderCallback, ErrorListener, ProviderQuery, InsetsListener, InstanceProvider, ResponseParser, StateListener, EventHandler {

    /**
     * Used only as the second delegate in the default branch of the kind constructor, after the
     * base response delegate.
     */
    public static final IndexedDelegate DEFAULT_INSTANCE = new IndexedDelegate(22);
    /**
     * Assigned exactly once per constructor, and may be null when built from a URI with no
     * matching provider.
     */
    public final Object target;

    // The kind selects which object this wrapper holds.
    public ComponentWrapper(int kind) {
        switch (kind) {
            // Holds an empty AtomicReference.
            case 6:
                this.target = new AtomicReference<>(null);
                break;
            case 13:
                // Builds a Handler on the main looper; on API 28 and later it comes from
                // AsyncHandlers.openChannel.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.openChannel(mainLooper);
                } else {
                    // Before API 28 the async Handler constructor is hidden, so it is reached by reflection.
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the hidden constructor cannot be found, accessed or instantiated, a
                        // plain Handler on the main looper is used instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // InvocationTargetException wraps whatever the constructor itself threw;
                        // unchecked exceptions and errors are rethrown unchanged, and checked ones
                        // are wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                break;
            default:
                DefaultSettings settings = DefaultSettings.INSTANCE;
                Delegate[] delegates = {ResponseUtils.BASE_DELEGATE, DEFAULT_INSTANCE};
                // The guarded delegate receives the base delegate first and DEFAULT_INSTANCE
                // second.
                GuardedDelegate delegate = new GuardedDelegate(delegates);
                Charset charset = CharsetDefaults.DEFAULT;
                this.target = delegate;
                break;
        }
    }

    public ComponentWrapper(Context context, Uri uri) {
        // acquireUnstableContentProviderClient returns null when no provider matches the URI,
        // which is why queryProvider and close check for null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ComponentWrapper(CollectorHost host, EmptyModule module) {
        // target is set before the observer is registered, so an observer that fires at once
        // already sees the module.
        this.target = module;
        ForwardingObserver observer = new ForwardingObserver(0, this);
        ((ReportSink) host).data.observeForever(observer);
    }

    public ComponentWrapper(RingBuffer buffer) {
        // The cast happens at construction, so a buffer holding other content fails here rather
        // than on later calls.
        this.target = (BufferContent) buffer.content;
    }

    public ComponentWrapper(Object obj) {
        this.target = obj;
    }

    @Override
    public View getChildView(int index) {
        return ((ScrollableLayoutManager) this.target).getChildAt(index);
    }

    @Override
    public void closeSubMenu(PanelMenu menu, boolean closeAll) {
        // Finds the panel whose menu is the root of the given menu by a linear scan, treating a
        // null panels array as empty. For a submenu, listeners are told the panel closed with the
        // root menu, and the panel is then closed with true whatever closeAll says. For a root
        // menu, closeAll is passed through. When no panel matches, nothing happens.
        PanelState[] panels;
        PanelHost host = (PanelHost) this.target;
        PanelMenu rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        int i = 0;
        if (host.panels != null) {
            panels = host.panels;
        } else {
            panels = new PanelState[0];
        }
        int length = panels.length;
        PanelState panel;
        while (true) {
            if (i < length) {
                panel = panels[i];
                if (panel != null && panel.menu == menu) {
                    break;
                }
                i++;
            } else {
                panel = null;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                host.notifyPanelClosed(panel.featureId, panel, rootMenu);
                host.closePanel(panel, true);
                return;
            }
            host.closePanel(panel, closeAll);
        }
    }

    @Override
    public boolean openSubMenu(PanelMenu menu) {
        PanelHost host = (PanelHost) this.target;
        // Only a root menu is reported, and only when the menu is enabled, the window has a
        // callback and the host is not destroyed. The method returns true in every case.
        if ((menu == menu.getRootMenu()) && host.menuEnabled) {
            Window.Callback callback = host.window.getCallback();
            if (callback != null && !host.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public boolean canHandle() {
        return true;
    }

    @Override
    public float getRecyclerOffset() {
        RecyclerView view = (RecyclerView) this.target;
        // Vertical scrolling is checked first, so a layout manager that scrolls both ways gets the
        // vertical factor. The factor is negated, and 0 is returned when neither axis scrolls.
        if (view.getLayoutManager().canScrollVertically()) {
            return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(view.getContext()), view.getContext());
        }
        if (view.getLayoutManager().canScrollHorizontally()) {
            return -ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(view.getContext()), view.getContext());
        }
        return 0.0f;
    }

    @Override
    public int getScrollRange() {
        ScrollableLayoutManager layoutManager = (ScrollableLayoutManager) this.target;
        // Usable range is the total height less the bottom inset, for example 1200 minus 100 gives
        // 1100.
        return layoutManager.totalHeight - layoutManager.getBottomInset();
    }

    @Override
    public boolean scrollBy(float velocity) {
        RecyclerView view = (RecyclerView) this.target;
        int i = 0;
        int i2 = 0;
        // Velocity goes to the vertical axis if it scrolls, otherwise to the horizontal axis. It
        // is truncated to int, so 0.9 becomes 0 and the method returns false without stopping the
        // current scroll.
        if (view.getLayoutManager().canScrollVertically()) {
            i2 = (int) velocity;
        } else if (view.getLayoutManager().canScrollHorizontally()) {
            i = (int) velocity;
        }
        if (i == 0 && i2 == 0) {
            return false;
        }
        // Any running scroll is stopped before the new fling starts.
        view.stopScroll();
        return view.fling(i, i2);
    }

    @Override
    public long getVelocity(long value) {
        return 1;
    }

    @Override
    public boolean onSwipeDismiss(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canSwipe = behavior.canSwipeDismissView(view);
        if (canSwipe) {
            // Layout direction 1 is right-to-left. The view is pushed one full width left when
            // swipeDirection is 0 in RTL or 1 in LTR, and one full width right otherwise. Its
            // alpha is then set to zero.
            boolean rtl = view.getLayoutDirection() == 1;
            int i = behavior.swipeDirection;
            ViewHelper.offsetHorizontally(view, (i == 0 && rtl) || (i == 1 && !rtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
        }
        return canSwipe;
    }

    @Override
    public void drawBackground(ColorFill fill, DrawContext context) {
        ((Canvas) context.canvasHolder.canvas).drawColor(fill.color);
    }

    @Override
    public long getFirstPosition(long first, long second) {
        return 0;
    }

    public void syncFrameTime() {
        FrameClock clock = (FrameClock) this.target;
        // Stays at this value, one above Long.MIN_VALUE, unless CursorUtils is initialized; the
        // timestamp is read under CursorUtils.LOCK.
        long timestamp = -9223372036854775807L;
        synchronized (CursorUtils.LOCK) {
            if (CursorUtils.initialized) {
                timestamp = CursorUtils.timestamp;
            }
        }
        clock.lastTimestamp = timestamp;
        clock.update(true);
    }

    @Override
    public Object getWindowInsets(Function1 action, ResumeHandle handle) {
        return (ColorFill) this.target;
    }

    @Override
    public void onResultReceived(Object obj) {
        Map map = (Map) obj;
        ResultHost host = (ResultHost) this.target;
        // Names and grant codes come from keySet and values of the same map, so index i in both
        // arrays refers to the same entry. A true value becomes 0 and a false value becomes -1.
        String[] keys = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(map.values());
        int[] grants = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            grants[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        // Results go to the oldest pending request. If none is queued, the converted results are
        // dropped.
        PendingRequest request = (PendingRequest) host.pendingRequests.pollFirst();
        if (request == null) {
            return;
        }
        String key = request.key;
        // The requester registered under key gets the permission names and their grant codes.
        host.registry.onRequestFinished(key, keys, grants);
    }

    @Override
    public Object lookupValue(Object obj, Object obj2) {
        // Maps the string to its index shifted by the offset, lets the function choose a new
        // index, and shifts back. With values [a, b, c] and offset 1, "b" passes 2; a returned 3
        // gives values[2] = "c". An absent string passes offset minus 1, and a null from the
        // function gives null.
        String str = (String) obj2;
        OptionList options = (OptionList) this.target;
        OffsetMapping mapping = options.mapping;
        IndexFunction function = mapping.function;
        List list = options.values;
        Integer num = (Integer) function.apply(obj, list.indexOf(str) + mapping.offset);
        if (num != null) {
            return (String) list.get(num.intValue() - mapping.offset);
        }
        return null;
    }

    @Override
    public long getNoTimeout(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public void setMenu(PanelMenu menu) {
        ReferrerDispatcher callback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        // The menu is forwarded only when a builder callback has been set.
        if (callback != null) {
            callback.notifyListeners(menu);
        }
    }

    @Override
    public int getDecoratedTop(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Subtracting the top margin puts the returned top edge above the margin, so the margin
        // counts as part of the item.
        return ScrollableLayoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public void onError(Exception exc) {
        ((TaskCompletion) this.target).setError(exc);
    }

    @Override
    public int getChildCount() {
        return ((ScrollableLayoutManager) this.target).getChildCount();
    }

    @Override
    public long getAvailableCount(long first, long second) {
        return 1;
    }

    @Override
    public long getOffset(long value) {
        return 0;
    }

    @Override
    public int getDecoratedBottom(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Adding the bottom margin extends the edge past the margin, matching getDecoratedTop.
        return ScrollableLayoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null when there is no provider client, and also when the query throws
        // RemoteException. Otherwise the selection binds selectionArgs to the single placeholder.
        ContentProviderClient client = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (client == null) {
            return null;
        }
        try {
            cursor = client.query(uri, projection, "query = ?",
                    selectionArgs, null, null);
        } catch (RemoteException e) {

        }
        return cursor;
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        // Work happens only when the insets differ from the last ones stored. The status bar
        // background is drawn when the top inset is positive. The layout skips drawing only when
        // there is neither a top inset nor a background. A relayout is then requested, and the
        // same insets are returned.
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            layout.mLastInsets = insets;
            boolean hasTopInset = insets.getTopInset() > 0;
            layout.mDrawStatusBarBackground = hasTopInset;
            layout.setWillNotDraw((hasTopInset || layout.getBackground() != null) ? false : true);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    WeakHashMap viewCache = ViewHelper.viewCache;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public void close() {
        // A wrapper built for a URI with no provider holds null, and closing it does nothing.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return;
        }
        client.close();
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public long getRetryDelay() {
        return 0;
    }

    @Override
    public Object get() {
        // Every call builds a new context object from the context stored in the write-once value.
        Context context = (Context) ((WriteOnceValue) this.target).value;
        ScreenSettings settings = new ScreenSettings(1);
        ScreenActions actions = new ScreenActions(0);
        return new OnboardingScreenContext(context, settings, actions);
    }

    @Override
    public boolean onMenuItemClick(PanelMenu menu, MenuItem menuItem) {
        // With no click listener, false is returned. Otherwise the toolbar's menu providers are
        // tried in order and the first one that handles the item ends the search with true.
        // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
        // meanwhile do not disturb the loop.
        ItemClickHandler clickHandler = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        if (clickHandler != null) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((ToolbarClickForwarder) clickHandler).toolbar).mMenuHostHelper.mMenuProviders) {
                if (entry.provider.handleItem()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object parseResponse(ResponseSource source, Json client) throws ParseServerResponseException {
        // The whole body is read into a string before decoding with the serializer held in target.
        // Decoding errors are rethrown as ParseServerResponseException, keeping the cause.
        String s = ResponseUtils.readBody(source);
        try {
            return client.decodeFromString((KSerializer) this.target, s);
        } catch (SerializationException e) {
            throw new ParseServerResponseException(2, e);
        }
    }

    @Override
    public long computeTimeout(long attemptCount, long totalDuration) {
        return 0;
    }

    public void onRequestFailed(StoreResult result) {
        // Resumes the pending call with a failure result that carries a BrException built from the
        // store result.
        PendingCall call = (PendingCall) this.target;
        if (result.responseCode == 0) {
            call.complete(ResultKt.createFailure(new BrException(result)));
        } else {
            call.complete(ResultKt.createFailure(new BrException(result)));
        }
    }

    @Override
    public IndexItem getItem(long value) {
        return (IndexItem) this.target;
    }

    @Override
    public long pickSecond(long first, long second) {
        return second;
    }

    @Override
    public void onStateChanged(StateEvent event) {
        // Event code 0 makes the controller update from its current state. Any other code goes to
        // the listener, or is dropped when no listener is set.
        StateController controller = (StateController) this.target;
        if (event.code != 0) {
            StateEventListener listener = controller.listener;
            if (listener != null) {
                listener.onEvent(event);
                return;
            }
            return;
        }
        controller.update(null, controller.currentState());
    }

    @Override
    public void refreshLayout() {
        ((RecyclerView) this.target).stopScroll();
    }

    @Override
    public boolean dispatchEvent(MapItemViewHolder holder) {
        // Starts the coroutine in the controller's scope and returns false at once, without
        // waiting for it to finish.
        ScopeOwner owner = (MapController) this.target;
        CoroutineBuilders.launch(owner.scope, null, 0, new LauncherTaskLambda(owner, null, 2), 3);
        return false;
    }
}
