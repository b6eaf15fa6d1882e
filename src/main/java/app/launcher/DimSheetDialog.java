/*
 * Shows dialog content as a bottom sheet over a dim view, both inflated into the host's container
 * when the dialog is built. The sheet behavior starts hidden, and once the first global layout
 * sets layoutReady, settleSheet can move it to expanded or collapsed. beginHide marks the dialog
 * as no longer showing, resumes coroutines parked by awaitShow and registers the back callback.
 * dismiss hides the sheet, then completeDismiss removes both views and resumes coroutines parked
 * by awaitDismiss. Each of dismiss and completeDismiss may run only once; a second call throws.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogDismissView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.koin.java.KoinJavaComponent;

/**
 * Base class for dialogs presented as bottom sheets over a dimmed background.
 */
public abstract class DimSheetDialog extends LauncherDialog {

	public static final DimSheetDialogCompanion Companion = new DimSheetDialogCompanion();

	public final int style;
	public final boolean animated;

	public final SheetBackCallback insetsListener;
	/**
	 * Each queue holds SheetWaiter entries for suspended callers: beginHide drains showQueue and
	 * completeDismiss drains hideQueue.
	 */
	public final ClockWorkspace showQueue;
	public final ClockWorkspace hideQueue;
	public final DialogDismissView dimView;
	public final ViewGroup coordinator;
	public final ViewGroup sheetRoot;
	@Override
	public final ViewGroup getSheetRoot() {
		return this.sheetRoot;
	}

	@Override
	public final int getStyle() {
		return this.style;
	}

	/**
	 * True from construction until beginHide runs; awaitShow returns at once when it is false.
	 */
	public boolean showing;
	public boolean dismissed;

	/**
	 * Set by the first dismiss call, so a second call fails its requirement.
	 */
	public boolean dismissRequested;
	public final BottomSheetBehavior sheetBehavior;
	/**
	 * Set by onGlobalLayout; settleSheet does nothing before then, nor while a dismiss is
	 * requested or hideable is true.
	 */
	public boolean layoutReady;
	public boolean sheetLocked;
	public boolean hideable;
	/** The screen's layout metrics (the container's LayoutMetrics), which place the sheet below the top padding. */
	public final LayoutMetrics config = KoinJavaComponent.get(LayoutMetrics.class);

	public DimSheetDialog(SheetHost host, SheetIcon clickedIcon, ViewRenderer behavior, int style, boolean animated) {
		super(host, clickedIcon, behavior);
		this.style = style;
		this.animated = animated;
		this.showQueue = new ClockWorkspace();
		this.hideQueue = new ClockWorkspace();
		this.dimView = (DialogDismissView) ActivityScopeProvider.inflate(host.getContainer(), R.layout.dialog_background_dimm);
		ViewGroup inflater2 = (ViewGroup) ActivityScopeProvider.inflate(host.getContainer(), R.layout.dialog_sheet_root);
		host.getContainer().addView(this.dimView);
		host.getContainer().addView(inflater2);
		// Start with the dim view fully transparent
		this.dimView.setAlpha(0.0f);
		// The sheet root must be assigned before findCoordinator, which reads its first child.
		this.sheetRoot = inflater2;

		this.coordinator = this.findCoordinator();
		this.showing = true;
		ViewGroup.LayoutParams layoutParams = this.coordinator.getLayoutParams();
		// The coordinator's parent must be a CoordinatorLayout and its behavior a
		// BottomSheetBehavior; if either check fails, the constructor throws.
		if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
			throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
		}
		CoordinatorLayout.Behavior behavior2 = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
		if (!(behavior2 instanceof BottomSheetBehavior)) {
			throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
		}
		BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior2;
		// State 5 is hidden, so the sheet starts off screen until settleSheet moves it; skipping
		// collapsed makes a hide from expanded go straight to hidden.
		sheetBehavior.setState(5);
		sheetBehavior.setSkipCollapsed(true);
		BottomSheetHolder sheetCallback = new BottomSheetHolder(this, clickedIcon, sheetBehavior);
		// Guards against registering the same callback twice on the behavior (the behavior's
		// own check).
		sheetBehavior.addBottomSheetCallback(sheetCallback);
		this.sheetBehavior = sheetBehavior;
		this.insetsListener = new SheetBackCallback(clickedIcon, this);
		((BaseActivity) host).getInputMethodManager().hideSoftInputFromWindow(this.coordinator.getWindowToken(), 0);
	}

	/** The view that carries the BottomSheetBehavior: the sheet root's only child (dialog_sheet_root). */
	public final ViewGroup findCoordinator() {
		return (ViewGroup) this.sheetRoot.getChildAt(0);
	}

	public View getCoordinator() {
		return this.coordinator;
	}

	/**
	 * Drains hideQueue from the last entry to the first, so with three waiters, indices 2, 1 and 0
	 * are resumed in that order; it then detaches both views.
	 */
	public void completeDismiss() {
		if (this.dismissed) {
			throw new IllegalStateException("Check failed.");
		}
		ArrayList entryQueue = this.hideQueue.listeners;
		if (!entryQueue.isEmpty()) {
			int index = entryQueue.size() - 1;
			if (index >= 0) {
				while (true) {
					int i = index - 1;
					SheetWaiter entry = (SheetWaiter) entryQueue.get(index);
					entry.resume();
					if (i < 0) {
						break;
					}
					index = i;
				}
			}
		}
		SheetHost dialogHost = this.host;
		dialogHost.getContainer().removeView(this.sheetRoot);
		dialogHost.getContainer().removeView(this.dimView);
		this.dismissed = true;
	}

	public boolean canSkipAnimation() {
		return false;
	}

	@Override
	public void dismiss() {
		// dismissRequested is set right after super.dismiss, which also makes settleSheet stop
		// moving the sheet.
		if (this.dismissRequested) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		super.dismiss();
		this.dismissRequested = true;
		BottomSheetBehavior sheetBehavior = this.sheetBehavior;
		// A sheet that is not yet hidden must be made hideable before the behavior accepts state
		// 5; the views are then removed 200 ms later on an animation frame, and the dismissed
		// check keeps completeDismiss from throwing if it has already run.
		if (sheetBehavior.getState() != 5) {
			sheetBehavior.setHideable(true);
			sheetBehavior.setState(5);
			final TaskDispatcher2 refreshTask = new TaskDispatcher2(13, this);
			Runnable hideRunnable = () -> { if (!this.dismissed) this.completeDismiss(); };
			this.sheetRoot.postOnAnimationDelayed(hideRunnable, 200L);
		}
		else {
			if (!this.dismissed) {
				this.completeDismiss();
			}
		}
		// Unregisters the back callback that beginHide added.
		this.insetsListener.remove();
	}

	@Override
	public final void onGlobalLayout() {
		super.onGlobalLayout();
		// Marks layout as done so settleSheet may act, and schedules further work for the sheet
		// root's next layout.
		this.layoutReady = true;
		DispatchingFunction info = new DispatchingFunction(7, this);
		ActivityScopeProvider.onNextLayout(this.sheetRoot, info);
	}

	public final void settleSheet(boolean expand) {
		if (this.dismissRequested || this.hideable || !this.layoutReady) return;
		BottomSheetBehavior sheetBehavior = this.sheetBehavior;
		int state = sheetBehavior.getState();
		// Only a hidden (5) or settling (2) sheet is moved; expanded (3) or collapsed (4) just shows the dim view
		if (state != 5 && state != 2) {
			if (state == 3 || state == 4) {
				this.dimView.setAlpha(1.0f);
				return;
			}
			return;
		}
		// expand true asks for state 3 (expanded), false for state 4 (collapsed).
		int targetState = expand ? 3 : 4;
		sheetBehavior.setState(targetState);
		if (this.animated) {
			DatabaseQueryDispatcher viewRenderer = new DatabaseQueryDispatcher(0);
			((ViewRenderer) this.renderer).render(2, viewRenderer).rerender(this.coordinator);
		}
	}

	public final Object awaitShow(Continuation eVar) {
		// Suspends the caller until beginHide resumes its waiter: the entry joins showQueue, a
		// cancellation callback receives the entry, and getResult yields COROUTINE_SUSPENDED when
		// the call really suspended; otherwise the method returns Unit.
		if (!this.showing) return UnitValue.INSTANCE;
		CancellableContinuationImpl qVar = new CancellableContinuationImpl(IntrinsicsKt.intercepted(eVar), 1);
		qVar.initCancellability();
		SheetWaiter entry = new SheetWaiter(this, qVar, 0);
		this.showQueue.add(entry);
		qVar.invokeOnCancellation(new CallbackRunnable(11, this, entry));
		Object obj = qVar.getResult();
		if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return obj;
		}
		return UnitValue.INSTANCE;
	}

	public final Object awaitDismiss(Continuation eVar) {
		// Follows the same pattern as awaitShow, but waits in hideQueue for completeDismiss; an
		// already dismissed dialog returns Unit at once.
		if (this.dismissed) return UnitValue.INSTANCE;
		CancellableContinuationImpl qVar = new CancellableContinuationImpl(IntrinsicsKt.intercepted(eVar), 1);
		qVar.initCancellability();
		SheetWaiter entry = new SheetWaiter(this, qVar, 1);
		this.hideQueue.add(entry);
		qVar.invokeOnCancellation(new CallbackRunnable(12, this, entry));
		Object obj = qVar.getResult();
		if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return obj;
		}
		return UnitValue.INSTANCE;
	}

	public void beginHide() {
		// Clears the layer types on the coordinator and dim view, then sets showing to false
		// before resuming show waiters, so a later awaitShow call returns at once.
		this.dimView.setOnClickListener(new DimViewClickListener(this));
		this.coordinator.setLayerType(View.LAYER_TYPE_NONE, null);
		this.dimView.setLayerType(View.LAYER_TYPE_NONE, null);
		this.showing = false;

		ArrayList showWaiters = this.showQueue.listeners;
		if (!showWaiters.isEmpty()) {
			int index = showWaiters.size() - 1;
			if (index >= 0) {
				while (true) {
					int i = index - 1;
					SheetWaiter entry = (SheetWaiter) showWaiters.get(index);
					entry.resume();
					if (i < 0) {
						break;
					}
					index = i;
				}
			}
		}
		// The back callback is added only when a back dispatcher owner is found for the
		// coordinator.
		BackDispatcherOwner callbackPair = AnimationAwaiter.findBackDispatcherOwner(this.coordinator);
		BackDispatcher dispatcher = callbackPair != null ? callbackPair.getBackDispatcher() : null;
		if (dispatcher != null) dispatcher.addCallback(this.insetsListener);
	}
}
