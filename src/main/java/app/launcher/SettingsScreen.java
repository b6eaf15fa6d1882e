/*
 * Builds a settings page inside the activity's root view. It inflates the page layout, resets the
 * adapter's stack to the root page, pushes this host's screen and sets the header. It then reopens
 * pages saved in the view model and wires the list with padding under the toolbar and a
 * rubber-band edge effect. Navigation leaves through the ScreenHost methods: navigate starts a new
 * settings activity, close pops through the view model, and animateOut detaches the adapter before
 * fading the page away.
 */
package app.launcher;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Stack;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.view.ViewCompat;

public final class SettingsScreen implements ScreenHost {
    public static final SettingsScreenCompanion Companion;
    public final ViewGroup container;
    public final OnboardingScreenContext host;
    public final SettingsViewModel viewModel;
    public final ViewGroup rootView;
    public final RecyclerView recyclerView;
    public final View toolbarBackground;
    public final SettingsAdapter adapter;
    public final CoroutineScopeWrapper settingsWrapper;
    public final SettingsActivity activity;
    
    static {
        Companion = new SettingsScreenCompanion();
    }
    
    public SettingsScreen(final SettingsActivity activity, final OnboardingScreenContext host, final int n) {
        super();
        final PreferenceScreen preferences = host.screen;
        // Bit 0x8 of n hides the logo: n = 8 makes b2 false, while 0 or 7 leave it visible.
        final boolean b2 = (n & 0x8) == 0x0;
        this.host = host;
        this.activity = activity;
        this.settingsWrapper = LazyFactory.create(LifecycleOwnerKt.getLifecycleScope(activity));
        this.viewModel = activity.viewModelLazy.getValue();
        final ViewGroup rootView = activity.rootView;
        this.container = ((rootView == null) ? null : rootView);
        // Inflated with the container as parent for layout params but not attached, then added
        // explicitly, so rootView is the page's own root.
        final View viewById = activity.getLayoutInflater().inflate(R.layout.settings_screen_default, this.container, false);
        this.container.addView(viewById);
        this.rootView = (ViewGroup)viewById;
        this.toolbarBackground = this.rootView.findViewById(R.id.toolbar_background);
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        final SettingsAdapter adapter = new SettingsAdapter();
        // The registry holds no active adapter while the stack is rebuilt; this adapter becomes
        // active only after its change has been notified.
        adapter.getRegistry().activeAdapter = null;
        final Stack<PreferenceScreen> screenStack = adapter.screenStack;
        // unwind to the root page before pushing this screen's page
        while (true) {
            // The root page must already be on the stack: if it is not, popping empties it and the
            // next peek throws EmptyStackException. Given a stack of root, A, B, this pops B and A
            // and leaves root before the push.
            final PreferenceScreen peek = screenStack.peek();
            final PreferenceScreen rootPage = SettingsAdapter.rootPage.getValue();
            if (Intrinsics.areEqual(peek, rootPage)) {
                break;
            }
            adapter.screenStack.pop();
        }
        adapter.screenStack.push(preferences);
        adapter.changeNotifier.notifyChanged();
        adapter.getRegistry().activeAdapter = adapter;
        // The animator is loaded with the activity as context and kept on the adapter; owner links
        // the adapter back to this screen until animateOut clears it.
        adapter.selectionAnimator = AnimatorInflater.loadStateListAnimator(activity, R.animator.selection_scale_down);
        adapter.owner = this;
        this.adapter = adapter;
        final RubberBandLayout rubberBandLayout = this.rootView.findViewById(R.id.rubber_band_layout);
        final MotionLayoutRubberBandChild motionLayoutRubberBandChild = this.rootView.findViewById(R.id.motion_layout);
        final View viewById2 = this.rootView.findViewById(R.id.niagara_logo);
        final TextView textView = this.rootView.findViewById(R.id.header_text_view);
        ViewCompat.setOnApplyWindowInsetsListener(this.rootView, new ScreenCallback(3, motionLayoutRubberBandChild, this));
        motionLayoutRubberBandChild.setRubberBandLayout(rubberBandLayout);
        if (viewById2 != null) {
            // The logo keeps its layout space when hidden.
            viewById2.setVisibility(b2 ? View.VISIBLE : View.INVISIBLE);
        }
        // A titleRes of -1 means there is no string resource, so the literal title is used; if
        // that title is also empty a SwitchCaseException is thrown.
        if (preferences.titleRes != -1) {
            textView.setText((CharSequence)activity.getString(preferences.titleRes));
        }
        else {
            if (preferences.title.length() <= 0) {
                throw new SwitchCaseException("no text");
            }
            textView.setText((CharSequence)preferences.title);
        }
        // The pages that were open when the activity was recreated (rotation, new colours) open again
        // (after the header is set: each names itself there).
        final java.util.List<String> openPages = new java.util.ArrayList<>(this.viewModel.openPages);
        // The list is copied and then cleared, so the loop reads the saved keys while openScreen
        // runs against an empty list.
        this.viewModel.openPages.clear();
        for (final String key : openPages) {
            // The top page is peeked again for each key, so each key is matched among the items of
            // whatever page is on top at that moment; the first PreferenceScreen item with an
            // equal key is opened, and a key with no match is skipped.
            for (final Object item : adapter.screenStack.peek().items) {
                if (item instanceof PreferenceScreen && key.equals(((PreferenceScreen) item).key)) {
                    adapter.openScreen((PreferenceScreen) item);
                    break;
                }
            }
        }
        final RecyclerView recyclerView = this.recyclerView;
        recyclerView.getContext();
        // 1 is LinearLayoutManager.VERTICAL, with the order not reversed.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(recyclerView.getContext(), 1, false));
        this.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        // Padding and clipping need real sizes, so they are applied now only if a layout has
        // finished and none is pending; otherwise a layout-change listener is added.
        if (this.recyclerView.isLaidOut() && !this.recyclerView.isLayoutRequested()) {
            final int height = this.toolbarBackground.getHeight();
            // Items are clipped from half the toolbar's height downward, and the list starts one
            // full toolbar height lower: a 112 px toolbar gives a clip top of 56 and adds 112 to
            // the top padding. Scrolling to 0 then shows the first item just below the toolbar.
            final int n2 = height / 2;
            final int width = this.recyclerView.getWidth();
            this.recyclerView.setClipBounds(new Rect(0, n2, width, Integer.MAX_VALUE));
            final RecyclerView recyclerView2 = this.recyclerView;
            recyclerView2.setPadding(recyclerView2.getPaddingLeft(), height + this.recyclerView.getPaddingTop(), this.recyclerView.getPaddingRight(), this.recyclerView.getPaddingBottom());
            this.recyclerView.scrollToPosition(0);
        }
        else {
            this.recyclerView.addOnLayoutChangeListener((View.OnLayoutChangeListener)new LayoutChangeListener2(this, this.recyclerView, 2));
        }
        // Edge effects come from a factory tied to the rubber-band layout rather than from
        // RecyclerView's default factory.
        this.recyclerView.setEdgeEffectFactory((RecyclerView.EdgeEffectFactory)new RubberBandEdgeEffectFactory(rubberBandLayout));
    }
    
    public final void animateOut() {
        // Owner is cleared before the exit animation starts. The page then shrinks slightly and
        // fades to transparent over 250 ms with no delay, and the end action runs only once the
        // animation ends.
        this.adapter.owner = null;
        this.rootView.animate().scaleX(0.9345794f).scaleY(0.9345794f).alpha(0.0f).setDuration(250L).setInterpolator(Interpolators.STANDARD).setStartDelay(0L).withEndAction((Runnable)new TaskRunnable(13, this));
    }

    /** Opens the destination's screen (the settings activity), with args as its extras. */
    @Override
    public final void navigate(Destination destination, Bundle args) {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        this.activity.startActivity(intent);
    }

    /** Rebuilds the page's items. */
    @Override
    public final void invalidate() {
        this.adapter.changeNotifier.notifyChanged();
    }

    /** Goes back to the screen this one was opened from; the flags reset nothing here. */
    @Override
    public final void close(boolean animate, long flags) {
        // Popping is handed to the view model, keyed by the host's screen context.
        this.viewModel.popScreen(this.host.screenContext);
    }

    @Override
    public final ViewGroup container() {
        // This is the activity's root view that the page was added to, not the page's own
        // rootView.
        return this.container;
    }

    @Override
    public final Context getContext() {
        return this.activity;
    }

    /** The screen's model: the only store this screen holds. */
    @Override
    public final Object getSettingsStore() {
        return this.viewModel;
    }
}
