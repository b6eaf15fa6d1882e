/*
 * Drives a fast-scroll bar beside a sectioned list: finger position on the track picks a section,
 * moves a floating handle, and scrolls the list's layout manager to that section's adapter
 * position. handleTouch is the entry point. A down event starts a drag and the press and show
 * animations, each move updates handleOffset, the track target and selectedIndex, and up or cancel
 * calls stopDragging. relayout rebuilds geometry whenever the sections source reports a change and
 * publishes a hint rectangle through hintState. Shared fields such as dragging, lastTouchY,
 * selectedIndex and state carry the drag between these calls, and drawing reads them back in
 * drawSections and positionHandle.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import androidx.lifecycle.MutableLiveData;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.FontManager;
import common.GestureHelper;
import dralalio.launcher.ui.HomeListLayoutManager;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registers itself as a listener on the sections source and the gesture source in its constructor,
 * so the callbacks below can arrive as soon as construction reaches those lines.
 */
public final class FastScrollController extends ScrollbarBase implements ActionHandler, ScrollCallbacks {
    public static final FastScrollCompanion Companion = new FastScrollCompanion();
    /**
     * Always read through a SectionsSource cast, for selectedIndex, viewHeight, metrics,
     * handleController and listeners.
     */
    public final NodeChange sectionsSource;
    /**
     * Starts as an empty list; handleTouch, relayout and updateShowAnimation check for emptiness
     * before using indices.
     */
    public List sections;
    /**
     * Holds -1 when no section is selected, both initially and after stopDragging.
     */
    public int selectedIndex;
    public SectionItem activeSection;
    /**
     * Filled from the source's selectedIndex and later passed as the pixel offset to
     * scrollToPositionWithOffset.
     */
    public int scrollOffset;
    public float lastTouchX;
    public float lastTouchY;
    public boolean dragging;
    /**
     * handleOffset is the sideways distance of the handle from the track in pixels, and
     * normalizedOffset is that distance divided by trackHeight.
     */
    public float handleOffset;
    public float normalizedOffset;
    /**
     * Weight of the finger position against targetY in updateScrollPosition; it also damps the
     * bulge while bouncing.
     */
    public float blendFactor;
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    public final float handleRadius;
    /**
     * Takes the values 1, 3 and 2. A selection change while in state 1 moves to 3 and scrolls, a
     * selection change in state 3 moves to 2, and stopDragging or a null section returns to 1.
     */
    public int state;
    public final ValueAnimator pressAnimator;
    public final ValueAnimator showAnimator;
    public final Handler handler;
    /**
     * Reposted with a 64 ms delay after each scrollToSelected call that has a section.
     */
    public final ScrollRunnable pollTask;
    public final ClockWorkspace workspace;
    public boolean hidePending;
    public boolean bouncing;
    public boolean startedOnLeft;
    public final MutableLiveData hintState;
    /**
     * Refers to the same MutableLiveData instance as hintState.
     */
    public final MutableLiveData hintStateRef;
    public PendingGestureHint pendingGestureHint;
    /**
     * Stays null until the first updateShowAnimation call, so that first call always runs the
     * animator.
     */
    public Boolean lastActive;
    /**
     * Touches below its top and outside its left and right edges are swallowed on down without
     * starting a drag.
     */
    public RectF gestureRect;
    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle handle;
    public final HomeGridController recyclerHolder;
    public final FastScrollHost host;
    public final FeedbackRenderer renderer;
    public final GestureHelper gestureDetector;
    public final TapDetector tapDetector;

    @Override
    public final void onSelectionChanged(final NodeChange nodeChange) {
        // The source's selected index is stored as the scroll offset before relayout recomputes
        // the geometry.
        this.scrollOffset = ((SectionsSource) nodeChange).selectedIndex;
        this.relayout();
    }

    @Override
    public final void onSectionsChanged() {
        this.relayout();
    }

    @Override
    public final void onSectionSelected(final int n) {
        // The value reported here becomes the view width used for hit tests, clamping and
        // mirroring the layout for right-to-left.
        super.viewWidth = n;
        this.relayout();
    }

    @Override
    public final int getViewHeight() {
        return ((SectionsSource) this.sectionsSource).viewHeight;
    }

    @Override
    public final List getSections() {
        return this.sections;
    }

    @Override
    public final ScrollMetrics getMetrics() {
        return ((SectionsSource) this.sectionsSource).metrics;
    }

    @Override
    public final void onDraggingChanged(final boolean b) {
    }

    @Override
    public final void onHostDetached() {
    }

    @Override
    public final void onHostScrolled() {
    }

    @Override
    public final void onScrollStarted() {
    }

    @Override
    public final boolean isBusy() {
        // Reports busy while a drag, a pending hide, a bounce, the show animation or a gesture
        // hint is still in progress.
        return this.dragging || this.hidePending || this.bouncing || this.showAnimator.isRunning() || this.pendingGestureHint != null;
    }

    @Override
    public final float getScrollPosition(final float n) {
        final RectF bounds = super.currentTrackBounds;
        final float touchOffset = this.lastTouchY - bounds.top;
        // Distance along the track, as a fraction of its height, between n and the point under the
        // finger shifted by half an item.
        final float distance = n - (super.itemHeight / 2 + touchOffset) / bounds.height();
        final float normalizedOffset = this.normalizedOffset;
        float magnitude = 0.0f;
        // A zero normalizedOffset yields no bulge, which also keeps the exponent's division from
        // running with a zero divisor.
        if (normalizedOffset != 0.0f && (this.bouncing || this.dragging)) {
            // Bell-shaped bulge centred on the touch point
            final float bulge = (float) Math.pow(2.0, 1.0 / normalizedOffset * (-4 * distance * distance));
            // A layout direction of 1 is right-to-left, so the bulge is mirrored to the other
            // side.
            magnitude = this.scrollbarView.getLayoutDirection() == 1 ? -bulge : bulge;
            if (this.bouncing) {
                magnitude *= this.blendFactor;
            }
        }
        return magnitude * this.handleOffset;
    }

    /**
     * While dragging, the track target moves only when the finger leaves the band from targetTop
     * to targetTop plus trackHeight. The finger is first clamped to minTargetY and maxTargetY.
     * Returns false when nothing moved, so the caller can skip a redraw.
     */
    public final boolean updateScrollPosition() {
        float targetTop;
        if (this.dragging) {
            float touchY = this.lastTouchY;
            final float currentTop = this.targetTop;
            final float targetY;
            final float blend;
            if (touchY < currentTop) {
                final float minTargetY = this.minTargetY;
                if (touchY < minTargetY) {
                    touchY = minTargetY;
                }
                targetY = this.targetY;
                blend = this.blendFactor;
            }
            else {
                final float trackHeight = this.trackHeight;
                if (!(touchY > currentTop + trackHeight)) {
                    return false;
                }
                final float maxTargetY = this.maxTargetY;
                if (touchY > maxTargetY) {
                    touchY = maxTargetY;
                }
                // Below the band the finger is brought back by trackHeight, so it is the band's
                // bottom edge that follows the finger.
                touchY -= trackHeight;
                targetY = this.targetY;
                blend = this.blendFactor;
            }
            // Blends the finger with the resting target. For example, with blend 0.5, touchY 100
            // and targetY 300 the result is 200.
            targetTop = touchY * blend + (1.0f - blend) * targetY;
        }
        else {
            final float blend = this.blendFactor;
            // When not dragging, eases the current top towards targetY. With blend 0.5, a top of
            // 200 and a targetY of 300 this gives 250.
            targetTop = this.targetTop * blend + (1.0f - blend) * this.targetY;
        }
        this.targetTop = targetTop;
        this.updateLayout();
        return true;
    }

    @Override
    public final void drawSections(final Canvas canvas) {
        // The base class draws the track first, so the hint is painted on top of it.
        super.drawSections(canvas);
        final PendingGestureHint pendingGestureHint = this.pendingGestureHint;
        if (pendingGestureHint != null) {
            final float size = pendingGestureHint.size;
            final FastScrollController controller = (FastScrollController) pendingGestureHint.controller;
            final Context context = controller.context;
            // The hint appears only while it is visible, a drag is in progress and there is at
            // least one section.
            if (pendingGestureHint.visible && controller.dragging && !controller.sections.isEmpty()) {
                final boolean wallpaperIsDark = controller.wallpaperIsDark;
                // Re-tint the swipe hint icon only when the theme flag changed
                if (!Intrinsics.areEqual((Boolean) pendingGestureHint.themeFlag, wallpaperIsDark)) {
                    pendingGestureHint.themeFlag = wallpaperIsDark;
                    final int color = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    pendingGestureHint.drawable = HintDrawableFactory.create(HintDrawable.Companion,
                            DrawableTint.tint(context.getDrawable(R.drawable.ic_ip_act_gesture_swipe_up), color), context);
                }
                final HintDrawable drawable = (HintDrawable) pendingGestureHint.drawable;
                final float left = controller.trackLeft;
                final float halfSize = size / 2;
                // The hint's left edge sits at trackLeft and it is vertically centred on the
                // finger.
                final float top = controller.lastTouchY - halfSize;
                drawable.setBounds((int) left, (int) top, (int) (left + size), (int) (size + top));
                // Rotates by -45 degrees about the hint's top centre. restoreToCount in the
                // finally block puts the canvas back even if draw throws.
                final int save = canvas.save();
                canvas.rotate(-45.0f, halfSize + left, top);
                try {
                    drawable.draw(canvas);
                }
                finally {
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    public final void updateShowAnimation() {
        // The bar is shown while dragging or while a hide is pending, but only when sections
        // exist.
        final boolean b = (this.dragging || this.hidePending) && !this.sections.isEmpty();
        final Boolean lastActive = this.lastActive;
        // Repeated calls with an unchanged state do nothing, so an animation already under way is
        // not restarted.
        if (lastActive != null && lastActive.equals(b)) {
            return;
        }
        this.lastActive = b;
        if (b) {
            // If the animator is still running, for example while it is hiding, reversing it turns
            // it back towards shown from its current value.
            if (this.showAnimator.isRunning()) {
                this.showAnimator.reverse();
            }
            else {
                this.showAnimator.start();
            }
        }
        else {
            this.showAnimator.reverse();
        }
    }

    /**
     * A true argument animates the handle back by reversing pressAnimator. A false argument snaps
     * the offsets to zero and the track to targetY at once. The call does nothing if no drag is
     * active.
     */
    public final void stopDragging(final boolean b) {
        if (!this.dragging) {
            return;
        }
        this.state = 1;
        if (b) {
            this.pressAnimator.reverse();
        }
        else {
            this.handleOffset = 0.0f;
            this.normalizedOffset = 0.0f;
            this.targetTop = this.targetY;
            this.updateLayout();
            this.invalidateView();
        }
        this.selectedIndex = -1;
        this.activeSection = null;
        ((ViewRenderer) this.renderer).updateView(this.scrollbarView);
        this.handle.setCurrentSection(null);
        // dragging is cleared before updateShowAnimation, so the show animation sees the bar as
        // inactive unless a hide is pending.
        this.recyclerHolder.setItemAnimatorEnabled(true);
        this.dragging = false;
        this.updateShowAnimation();
        this.handler.post(new ScrollRunnable(this, 0));
    }

    @Override
    public final boolean handleTouch(final MotionEvent motionEvent) {
        // The codes are MotionEvent's 0 down, 1 up, 2 move and 3 cancel. Up and cancel end the
        // drag, other codes are ignored, and only down and move go on past the checks below.
        final int action = motionEvent.getAction();
        int selectedIndex = 0;
        if (action != 0) {
            if (action == 1) {
                this.stopDragging(true);
                return false;
            }
            if (action != 2) {
                if (action != 3) {
                    return false;
                }
                this.stopDragging(true);
                return false;
            }
        }
        if (this.sections.isEmpty()) {
            return false;
        }
        if (action == 0) {
            final PendingGestureHint pendingGestureHint = this.pendingGestureHint;
            if (pendingGestureHint != null) {
                ((ValueAnimator) pendingGestureHint.animator).cancel();
            }
            this.pendingGestureHint = null;
            final TapDetector tapDetector = this.tapDetector;
            final float touchSlop = tapDetector.touchSlop;
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            // A second tap close in time and place triggers the tap action
            if (motionEvent.getEventTime() - tapDetector.lastTapTime <= 300L && Math.abs(x - tapDetector.lastTapX) <= touchSlop && Math.abs(y - tapDetector.lastTapY) <= touchSlop) {
                final GestureHost gestureHost = (GestureHost) tapDetector.host;
                if (gestureHost.gesturesEnabled) {
                    final SectionMode mode = tapDetector.modeProvider.getMode();
                    if (mode == SectionMode.HOME || mode == SectionMode.ALL) {
                        CoroutineBuilders.launch(tapDetector.tapAction, null, 0, new SuspendLambdaBody(tapDetector, null, 0), 3);
                        tapDetector.lastTapTime = 0L;
                        return true;
                    }
                }
            }
            // Any other down becomes the reference for detecting the next double tap.
            tapDetector.lastTapTime = motionEvent.getEventTime();
            tapDetector.lastTapX = motionEvent.getX();
            tapDetector.lastTapY = motionEvent.getY();
            if (motionEvent.getY() > this.gestureRect.top && (motionEvent.getX() < this.gestureRect.left || motionEvent.getX() > this.gestureRect.right)) {
                return true;
            }
            // The side of the screen where the drag began decides in clampHandleOffset how far the
            // handle may move out.
            this.startedOnLeft = (motionEvent.getX() < super.viewWidth / 2);
            this.dragging = true;
            this.updateShowAnimation();
            this.host.setDragging(this, true);
            final RecyclerView.LayoutManager layoutManager = this.recyclerHolder.recyclerView.getLayoutManager();
            HomeListLayoutManager homeListLayoutManager = null;
            if (layoutManager instanceof HomeListLayoutManager) {
                homeListLayoutManager = (HomeListLayoutManager) layoutManager;
            }
            if (homeListLayoutManager != null) {
                // Flags the list's layout manager as fast-scrolling when it is a
                // HomeListLayoutManager; other layout managers are left untouched.
                homeListLayoutManager.fastScrolling = true;
            }
            // Setting lastTouchY here makes the delta computed below zero for the down event
            // itself.
            this.lastTouchY = motionEvent.getY();
            final ValueAnimator pressAnimator = this.pressAnimator;
            if (!pressAnimator.isRunning()) {
                pressAnimator.start();
            }
            else {
                pressAnimator.reverse();
            }
        }
        // The vertical movement since the previous event is sent to the workspace as action 5
        // before lastTouchY is overwritten.
        final float n = motionEvent.getY() - this.lastTouchY;
        this.lastTouchX = motionEvent.getX();
        this.lastTouchY = motionEvent.getY();
        this.workspace.dispatch(new ActionHandlerValue(5, n));
        if (this.dragging) {
            this.clampHandleOffset();
            if (this.updateScrollPosition()) {
                this.invalidateView();
            }
            final float y2 = motionEvent.getY();
            // Maps the finger to a section. Above the track it stays 0 and at or below the bottom
            // it is the last section. In between, for example with top 100, height 500 and 10
            // sections of 50 px, y 260 gives (260 - 100) / 50 = 3.2, which truncates to 3.
            final int size = this.sections.size();
            if (size == 0) {
                selectedIndex = -1;
            }
            else {
                final RectF currentTrackBounds = super.currentTrackBounds;
                if (!(y2 < currentTrackBounds.top)) {
                    if (y2 >= currentTrackBounds.height() + currentTrackBounds.top) {
                        selectedIndex = size - 1;
                    }
                    else {
                        final RectF currentTrackBounds2 = super.currentTrackBounds;
                        selectedIndex = (int) ((y2 - currentTrackBounds2.top) / (currentTrackBounds2.height() / size));
                    }
                }
            }
            // Only a change of section refreshes the renderer and the handle label and advances
            // state. The scroll happens only on the change made from state 1.
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;
                final SectionItem activeSection = (SectionItem) this.sections.get(selectedIndex);
                this.activeSection = activeSection;
                ((ViewRenderer) this.renderer).updateView(this.scrollbarView);
                SectionContent content;
                if (activeSection != null) {
                    content = activeSection.content;
                }
                else {
                    content = null;
                }
                this.handle.setCurrentSection(content);
                final int state = this.state;
                if (state == 1) {
                    this.state = 3;
                    this.scrollToSelected();
                }
                else if (state == 3) {
                    this.state = 2;
                }
            }
            // The handle is repositioned on every event. The method returns true only while a drag
            // consumes the event.
            this.positionHandle();
            return true;
        }
        this.positionHandle();
        return false;
    }

    public final void clampHandleOffset() {
        final View scrollbarView = this.scrollbarView;
        // True when the drag started on the side where the track sits, with the left/right test
        // flipped for right-to-left layouts. In that case the offset is just pressedOffset.
        final boolean pressedAway = this.startedOnLeft ^ scrollbarView.getLayoutDirection() == 1;
        float offset = this.pressedOffset;
        float maxOffset;
        if (pressedAway) {
            maxOffset = offset;
        }
        else {
            float trackCenter;
            if (scrollbarView.getLayoutDirection() == 1) {
                offset += this.lastTouchX;
                trackCenter = super.viewWidth - super.currentTrackBounds.centerX();
            }
            else {
                // Otherwise the offset grows with the finger's distance from the track's edge of
                // the view. For example, in left-to-right with width 1080, x 800 and pressedOffset
                // 20 it becomes 300, capped at the track centre minus two margins and one
                // diameter, and never below 0.
                offset += super.viewWidth - this.lastTouchX;
                trackCenter = super.currentTrackBounds.centerX();
            }
            maxOffset = trackCenter - this.handleMargin - this.handleDiameter - this.handleMargin;
        }
        if (offset > maxOffset) {
            offset = maxOffset;
        }
        if (offset < 0.0f) {
            offset = 0.0f;
        }
        this.handleOffset = offset;
        this.normalizedOffset = offset / super.trackHeight;
    }

    public final void relayout() {
        // With no sections only the published hint is cleared, if anyone observes it; the view is
        // still invalidated at the end.
        if (this.sections.isEmpty()) {
            if (this.hintState.hasObservers()) {
                this.hintState.setValue(null);
            }
        }
        else {
            this.prepareSections();
            this.updateTrackLayout();
            // Labels are measured only while the cache is empty, so later relayouts reuse them.
            if (((HashMap) super.labelCache.cache).isEmpty()) {
                super.labelCache.build(this.sections, super.paint);
            }
            final float dimension = super.resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
            final SectionsSource source = (SectionsSource) this.sectionsSource;
            // The deadzone spans the view's width inset by the configured x distance on each side.
            // It starts topPaddingLimit above the view's bottom and has no lower bound.
            this.gestureRect = new RectF(dimension, source.viewHeight - source.handleController.topPaddingLimit, super.viewWidth - dimension, Float.MAX_VALUE);
            this.targetY = this.getItemY(source.selectedIndex);
            // During a drag the track keeps following the finger instead of snapping to the new
            // target.
            if (!this.dragging) {
                this.targetTop = this.targetY;
            }
            this.updateLayout();
            if (this.hintState.hasObservers()) {
                final Rect rect = new Rect();
                RectF rectF;
                if (this.scrollbarView.getLayoutDirection() == 1) {
                    // The hint strip runs from the track to the far edge of the view at targetY,
                    // with the track's height, and is mirrored for right-to-left.
                    rectF = new RectF(0.0f, this.targetY, super.currentTrackBounds.right, this.targetY + this.trackHeight);
                }
                else {
                    rectF = new RectF(super.currentTrackBounds.left, this.targetY, super.viewWidth, this.targetY + this.trackHeight);
                }
                rectF.roundOut(rect);
                // The published pair holds a copy moved flush to the view's start edge (x 0 in
                // left-to-right, or width minus strip width in right-to-left) together with the
                // strip in place.
                final Rect rect2 = new Rect(rect);
                int n;
                if (this.scrollbarView.getLayoutDirection() == 1) {
                    n = (int) (super.viewWidth - rect2.width());
                }
                else {
                    n = 0;
                }
                rect2.offsetTo(n, rect2.top);
                this.hintState.setValue(new DimensionPair(rect2, rect));
            }
        }
        this.invalidateView();
    }

    public final void invalidateView() {
        this.scrollbarView.invalidate();
    }

    public final void positionHandle() {
        float n;
        if (this.scrollbarView.getLayoutDirection() == 1) {
            // The handle sits beside the track centre, pushed out by handleOffset plus a margin;
            // in left-to-right its own diameter is also subtracted so it ends on the left.
            n = super.currentTrackBounds.width() / 2.0f + super.trackLeft + this.handleOffset + this.handleMargin;
        }
        else {
            n = super.currentTrackBounds.width() / 2.0f + super.trackLeft - this.handleOffset - this.handleMargin - this.handleDiameter;
        }
        final ScrollbarHandle handle = this.handle;
        handle.setX(n);
        final float sectionHeight = super.currentTrackBounds.height() / this.sections.size();
        final float top = super.currentTrackBounds.top;
        final float sectionCenter = (this.selectedIndex + 0.5f) * sectionHeight + top;
        final float lastTouchY = this.lastTouchY;
        final float relative = (lastTouchY - sectionCenter) / sectionHeight;
        // Within the current section the handle eases towards its centre; outside it follows the finger
        final float y = !(relative > 0.5f) && !(relative < -0.5f)
                ? (float) Math.pow(relative * 2.0f, 3) / 2.0f * sectionHeight + sectionCenter
                : lastTouchY;
        // Subtracting the radius centres the handle on the computed y.
        handle.setY(y - this.handleRadius);
        handle.invalidate();
    }

    public final void scrollToSelected() {
        final SectionItem activeSection = this.activeSection;
        boolean selectSection = true;
        // Without a section the state machine is reset to 1 and no poll is scheduled.
        if (activeSection == null) {
            this.state = 1;
            return;
        }
        if (this.dragging) {
            final FastScrollHost host = this.host;
            final HostState hostState = host.hostState;
            final int position = activeSection.position;
            final HomeGridController recyclerHolder = this.recyclerHolder;
            // A position of -1 only asks the host to refresh when its state is not ready, and the
            // list is not scrolled.
            if (position == -1) {
                if (!hostState.isReady()) {
                    host.refresh();
                }
            }
            else {
                // Item animations stay enabled only when the host animates and selectSection
                // accepts the selected section. For position -1 they stay enabled.
                if (host.shouldAnimate) {
                    if (!hostState.selectSection(hostState.selectedSection)) {
                        selectSection = false;
                    }
                }
                else {
                    selectSection = false;
                }
                final int scrollOffset = this.scrollOffset;
                final RecyclerView.LayoutManager layoutManager = recyclerHolder.recyclerView.getLayoutManager();
                LinearLayoutManager linearLayoutManager;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                else {
                    linearLayoutManager = null;
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(position, scrollOffset);
                }
                final SectionContent content = activeSection.content;
                final SessionHolder session = host.session;
                if (session != null) {
                    final Iterable items = session.getItems();
                    if (items != null) {
                        // Each session item is made visible only when its id source equals the
                        // selected section's content.
                        for (final ViewType viewType : (Iterable<ViewType>) items) {
                            viewType.setVisible(Intrinsics.areEqual(viewType.getIdSource(), content));
                        }
                    }
                }
                final BaseListAdapter adapter = hostState.adapter;
                // Every item is rebound so the visibility changes above are drawn.
                adapter.notifyItemRangeChanged(0, hostState.hostSession.getItems().size());
            }
            recyclerHolder.setItemAnimatorEnabled(selectSection);
        }
        // The poll is posted whether or not a drag is active, as long as a section exists.
        this.handler.postDelayed(this.pollTask, 64L);
    }

    public FastScrollController(final ScrollbarView scrollbarView, final ScrollbarHandle handle, final HomeGridController recyclerHolder, final FastScrollHost host, final NodeChange sectionsSource, final FeedbackRenderer renderer, final GestureHelper gestureDetector, final FontManager fontManager, final ScrollConfig scrollConfig) {
        super(scrollbarView);
        this.scrollbarView = scrollbarView;
        this.handle = handle;
        this.recyclerHolder = recyclerHolder;
        this.host = host;
        this.sectionsSource = sectionsSource;
        this.renderer = renderer;
        this.gestureDetector = gestureDetector;
        // Double-tap detection uses the host, mode provider and tap action from the configuration.
        this.tapDetector = new TapDetector(super.context, scrollConfig.host, scrollConfig.modeProvider, scrollConfig.tapAction);
        this.pressedOffset = super.resources.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = super.resources.getDimension(R.dimen.scrollbar_handle_margin);
        final float dimension = super.resources.getDimension(R.dimen.scrollbar_handle_diameter);
        this.handleDiameter = dimension;
        // The handle radius is derived once from the diameter dimension and used to centre the
        // handle vertically.
        this.handleRadius = dimension / 2.0f;
        this.state = 1;
        this.selectedIndex = -1;
        this.gestureRect = new RectF();
        this.sections = EmptyList.INSTANCE;
        // Both animators run from 0 to 1 over the same press duration. Their update listeners are
        // told apart by index 0 for show and 1 for press.
        final ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        showAnimator.setDuration((long) super.resources.getInteger(R.integer.scrollbar_animation_time_press));
        showAnimator.setInterpolator(Interpolators.STANDARD);
        showAnimator.addUpdateListener(new AnimationUpdater(this, showAnimator, 0));
        this.showAnimator = showAnimator;
        final ValueAnimator pressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        pressAnimator.setDuration((long) super.resources.getInteger(R.integer.scrollbar_animation_time_press));
        pressAnimator.setInterpolator(Interpolators.STANDARD);
        pressAnimator.addUpdateListener(new AnimationUpdater(this, pressAnimator, 1));
        pressAnimator.addListener(new AnimatorCallbackAdapter(8, this));
        this.pressAnimator = pressAnimator;
        // Bound to the Looper of the constructing thread, so construction needs a thread that has
        // one, such as the main thread.
        this.handler = new Handler(Looper.myLooper());
        this.pollTask = new ScrollRunnable(this, 1);
        final MutableLiveData hintState = new MutableLiveData();
        this.hintState = hintState;
        this.hintStateRef = hintState;
        ((SectionsSource) sectionsSource).listeners.addListener(this);
        ((GestureSource) gestureDetector).listeners.addListener(this);
        final FontRef fontSet = ((FontManager) fontManager).currentFontSet;
        final TextStyle2 textStyle = fontSet.textStyle;
        // Label text uses the typeface and scale of the font manager's current font set.
        super.paint.setTypeface(textStyle.typeface);
        super.scale = textStyle.scale;
        this.workspace = new ClockWorkspace();
    }

    /** How far the track has faded in (0 to 1), and the range and base of the bounce hint's touch path. */
    public float fadeFraction;
    public float travelRange;
    public float baseY;

    /** Moves the handle to where the current blendFactor puts it between finger and target. */
    public final void applyBlend() {
        // The boolean result is dropped and no invalidate follows, so a caller that needs a redraw
        // must request it.
        updateScrollPosition();
    }
}
