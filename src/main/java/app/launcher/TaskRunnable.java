/*
 * A single Runnable carries many small deferred jobs: the int given at construction picks one case
 * in run(), and that case casts target to the one class it expects and acts on it, so a type
 * paired with the wrong target fails with ClassCastException. Most cases touch views, animators or
 * settings state. Some hand work onward: case 4 builds a shell job and reruns itself as case 0 on
 * the shell executor when no shell is cached yet. Cases 14, 20 and 21 go to private helpers that
 * read shared state under a monitor and act only after releasing it. Any type outside 0 to 25
 * falls to the default case.
 */
package app.launcher;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.topjohnwu.superuser.NoShellException;
import com.topjohnwu.superuser.Shell;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import de.Maxr1998.modernpreferences.preferences.CategoryHeader;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import b.ContextKeys;

public final class TaskRunnable implements Runnable {
	/**
	 * Selects the case in run(); it fixes the concrete class that target must have.
	 */
	public final int type;
	public final Object target;

	public TaskRunnable(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0: {
				TaskDispatcher dispatcher = (TaskDispatcher) this.target;
				try {
					// Shell.getShell may wait until a shell is available, which is why case 4 only
					// reaches this path through Shell.EXECUTOR.
					dispatcher.execute(Shell.getShell());
				} catch (NoShellException e) {
					// no shell available: nothing to run
				}
				break;
			}
			case 1:
				((MaterialButton) this.target).performClick();
				break;
			case 2: {
				// A network type change reaches a bandwidth meter (media3's DefaultBandwidthMeter)
				// through media3's public listener: target pairs the observer with the listener,
				// which hears the observer's current network type.
				androidx.core.util.Pair pair = (androidx.core.util.Pair) this.target;
				((androidx.media3.common.util.NetworkTypeObserver.Listener) pair.second)
						.onNetworkTypeChanged(((androidx.media3.common.util.NetworkTypeObserver) pair.first).getNetworkType());
				break;
			}
		case 3: ((FloatingActionButton) this.target).setTranslationY(0.0F);
			break;
		case 4: {
			ThemeRequest request = (ThemeRequest) this.target;
			TaskDispatcher execTask = new TaskDispatcher(12, request);
			// With a cached shell the job runs at once on this thread; otherwise it is queued as a
			// case 0 runnable on Shell.EXECUTOR, so the wait for a new shell happens there.
			Shell terminal = Shell.getCachedShell();
			if (terminal != null) execTask.execute(terminal);
			else Shell.EXECUTOR.execute(new TaskRunnable(0, execTask));
			break;
			}
		case 5:
			// Only a decrement; nothing in this case reacts when the count reaches zero.
			--(((PendingCounter)this.target).pendingCount);
			break;

		case 6: {
			((Animator) this.target).start();
			break;
			}
			case 7: {
				ProcessLifecycle task = (ProcessLifecycle) this.target;
				LifecycleRegistry registry = task.registry;
				// The pause is sent only when nothing is resumed, and stop only when nothing is
				// started and after that pause, so stop never precedes pause.
				if (task.resumedCount == 0) { task.pauseSent = true; registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); }
				if (task.startedCount == 0 && task.pauseSent) { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); task.stopSent = true; }
				break;
			}
		case 8:
			((CompletionNotifier) this.target).notifyDone();
			break;

		case 9:
			((HomeGridController) this.target).homeChangeNotifier.notifyHomeChanged();
			break;

		case 10: {
			ScopeLauncher launcher = (ScopeLauncher) this.target;
			// compareAndSet is evaluated first, so dispatched becomes true on the first run even
			// with no active observers, and a launcher sharing that flag launches at most once.
			boolean active = launcher.hasActiveObservers();
			if (launcher.dispatched.compareAndSet(false, true) && active) {
				CoroutineScopeWrapper scope = launcher.owner.scopeWrapper;
				CoroutineBuilders.launch(scope, launcher.context, 0,
					new LaunchBlock(launcher, null, 0), 2);
			}
			break;
		}

		case 11: {
			HostState state = (HostState) this.target;
			ArrayList<String> launchedPackages = state.packages;
			Iterable<AppGroup> groups = (Iterable<AppGroup>) ((GroupSettings) state.settings).groups.values();
			ArrayList<IconRef> iconRefs = new ArrayList<>();
			for (AppGroup group : groups) {
				for (int index = 0; index < group.apps.size(); index++) {
					List apps = group.apps;
					AppInfo app = (AppInfo) apps.get(index);
					// Only GameAppInfo entries whose package is in the launched list count; an app
					// listed in two groups yields two IconRefs.
					if (app instanceof GameAppInfo && launchedPackages.contains(app.packageName)) {
						int color = group.color;
						// split the packed color into its low 24 bits and its top byte
						IconRef iconRef = new IconRef(0xffffff & color, color >>> 24);
						iconRefs.add(iconRef);
					}
				}
			}

			HomeFragment homeFragment = state.homeFragment;
			homeFragment.updateItemsForPackages(launchedPackages, iconRefs);
			HomeScreen homeScreen = state.homeScreen;
			homeScreen.scrollToWidget();
			// The list is emptied only after the home fragment update and the widget scroll, so
			// the next run sees only packages added after this one.
			launchedPackages.clear();
			break;
		}

		case 12: {
			View view = ((FadeTarget) this.target).view;
			// The animation starts on its own; the view keeps its place in layout and only becomes
			// transparent over 250 ms.
			view.animate().alpha(0.0F).setInterpolator(Interpolators.DECELERATE).setDuration(250L);
			break;
			}
		case 13: {
			SettingsScreen state = (SettingsScreen) this.target;
			// Teardown order: the adapter is detached before the root view leaves its container,
			// and the scope is cancelled last with a null argument.
			state.recyclerView.setAdapter(null);
			state.container.removeView(state.rootView);
			ContextKeys.cancelScope(state.settingsWrapper, null);
			break;
		}

		case 14: persistQueue(); break;
		case 15: {
			SerialTaskQueue serial = (SerialTaskQueue) this.target;
			// run queued tasks until the queue is empty, then mark the executor idle
			while (true) {
				ArrayDeque queue = serial.pending;
				// The lock guards only the poll and the idle hand-off; each task runs outside it,
				// so other threads can enqueue while a task runs.
				ReentrantLock lock = serial.lock;
				lock.lock();
				QueuedTask task;
				try {
					task = (QueuedTask) queue.poll();
					if (task == null) {
						// Clearing draining and signalling idle happen under the same lock as the
						// empty poll, so a waiter never sees an empty queue while draining is
						// still true.
						serial.draining = false;
						serial.idle.signalAll();
					}
				} finally {
					lock.unlock();
				}
				if (task == null) {
					// Returns straight out of run(); this case has no break because the loop exits
					// only here.
					return;
				}
				try {
					serial.runTask(task);
				} catch (IOException ignored) {
					// a failing task does not stop the queue
				}
			}
		}

		case 16: {
			SheetDismissTask state = (SheetDismissTask) this.target;
			// Cleared first, so a new dismiss task can be scheduled while this one runs.
			state.pending = false;
			SideSheetBehavior behavior = (SideSheetBehavior) state.behavior;
			ViewDragHelper helper = behavior.viewDragHelper;
			// While the drag helper is still settling the sheet, the dismiss path runs; otherwise
			// hideSheet is called only when the behavior reports state 2.
			if (helper != null && helper.continueSettling(true)) {
				state.dismissSheet(state.sheetView);
			} else if (behavior.getState() == 2) {
				behavior.hideSheet(state.sheetView);
			}
			break;
			}
		case 17: ((TextInputLayout) this.target).getEditText().requestLayout(); break;
		case 18: ((Chip) this.target).setVisibility(View.GONE); break;
		case 19: {
			HideOverlayTask state = (HideOverlayTask) this.target;
			// Skips the overlay once the activity is destroyed, since the task may run after
			// teardown.
			if (!state.activity.isDestroyed()) {
				state.overlay.setVisibility(View.INVISIBLE);
			}
			break;
		}

		case 20: drainMarkedKey(); break;
		case 21: drainPendingMap(); break;
		case 22: ((PendingAction) this.target).perform(); break;

		case 23: {
			WallpaperCollectionAdapter section = (WallpaperCollectionAdapter) this.target;
			WallpaperCollectionActivity activity = section.activity;
			ArrayList path = section.selectedKeys;
			// With no selected keys nothing happens; otherwise the last key picks the first
			// category whose name matches, and no match throws.
			if (!path.isEmpty()) {
				Object key = CollectionUtils.last(path);
				Iterator<WallpaperCategory> iter = ((Iterable<WallpaperCategory>) section.sections).iterator();
				WallpaperCategory target2 = null;
				while (iter.hasNext()) {
					WallpaperCategory section2 = iter.next();
					if (KeyMatcher.matches(section2.name, key)) {
						target2 = section2; break;
					}
				}

				if (target2 == null) throw new NoSuchElementException("Collection contains no element matching the predicate.");
				WallpaperCategory categ = target2;
				SegmentedList searchIndex = section.searchIndex;
				Object header = categ.categoryHeaderItem;
				int idx;
				// search the head segment first, then the tail segment placed behind it
				if (searchIndex.tail != null) {
					idx = searchIndex.findIndex(header, searchIndex.head, 0, searchIndex.headCount, 4);
					if (idx == -1) {
						int tailIdx = searchIndex.findIndex(header, searchIndex.tail,
								searchIndex.tailStart, searchIndex.tailEnd, 4);
						if (tailIdx != -1) {
							idx = tailIdx - searchIndex.tailStart + searchIndex.headCount;
						} else {
							idx = -1;
						}
					}
				} else {
					idx = searchIndex.findIndex(header, searchIndex.head, 0, searchIndex.size, 4);
				}
				if (idx != -1) {
					MotionLayoutRubberBandChild motion = activity.motionLayout;
					float progress = motion.getProgress();
					// The motion layout is driven to its end over 300 ms unless its progress is
					// already 1.
					if (progress != 1.0F) {
						motion.setTransitionDuration(300);
						motion.transitionToEnd();
					}

					RecyclerView rv = activity.recyclerView;
					// Example: first visible 10 and idx 12 scrolls to 15; idx 4 scrolls to 4.
					rv.smoothScrollToPosition(idx >= ((GridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() ? idx + 3 : idx);
				}
			}
			break;
		}

		case 24: {
			CellContainerHolder holder = (CellContainerHolder) this.target;
			ViewGroup container = holder.container;
			// Binds only when the container holds exactly one child, which must then be a
			// ThumbnailCell.
			ThumbnailCell cell = container.getChildCount() == 1 ? (ThumbnailCell) container.getChildAt(0) : null;
			if (cell != null) {
				cell.bind(container);
			}
			break;
		}

		case 25: {
			ActionRequest request = (ActionRequest) this.target;
			request.intent.getAction();
			// The callback always receives null here.
			request.callback.handle(null);
			break;
		}
		default:
			Scope2 scope2 = (Scope2) this.target; ((LocalEventStore) scope2.storage).post(new CropRunnable(6, scope2)); break;
		}
	}

	private final void drainMarkedKey() {
		RequestState holder = (RequestState) this.target;
		String marked = null;
		boolean mark = false;
		// The mark is read and cleared under the reference's monitor and the listener is called
		// after release, so for one marking at most one drain reports the key.
		synchronized ((AtomicMarkableReference) holder.key) {
			if (((AtomicMarkableReference) holder.key).isMarked()) {
				marked = (String) ((AtomicMarkableReference) holder.key).getReference();
				((AtomicMarkableReference) holder.key).set(marked, false);
				mark = true;
			}
		}
		if (mark) {
			((RequestListener) holder.listener).onMarkedKeyDrained((String) holder.name, marked);
		}
	}

	private final void drainPendingMap() {
		PendingMapState holder = (PendingMapState) this.target;
		((AtomicReference) holder.pendingRef).set(null);

		Map map = null;
		synchronized (holder) {
			AtomicMarkableReference ref = (AtomicMarkableReference) holder.holder;
			if (ref.isMarked()) {
				map = ((CustomAttributeStore) ref.getReference()).getAttributes();
				((AtomicMarkableReference) holder.holder).set((CustomAttributeStore) ((AtomicMarkableReference) holder.holder).getReference(), false);
			}
		}
		if (map != null) {
			RequestState requestState = (RequestState) holder.parent;
			((RequestListener) requestState.listener).onMapReady((String) requestState.name, map, holder.type);
		}
	}

	private final void persistQueue() {
		PersistedQueue state = (PersistedQueue) this.target;
		// Holding the queue's monitor keeps entries from changing during the join.
		synchronized ((ArrayDeque) state.queue) {
			SharedPreferences.Editor editor = ((SharedPreferences) state.prefs).edit();
			String key = (String) state.key;
			StringBuilder builder = new StringBuilder();
			for (String entry : (ArrayDeque<String>) state.queue) {
				builder.append(entry);
				// Each entry is followed by the separator, so ["a","b"] with "," is stored as
				// "a,b," and an empty queue as "".
				builder.append((String) state.separator);
			}
			// commit() writes synchronously on the calling thread, still inside the queue's
			// monitor.
			editor.putString(key, builder.toString()).commit();
		}
	}
}
