/*
 * Sets up the RecyclerView that shows the home items and keeps its layout in step with the
 * icon-pack and tablet settings. The constructor installs the adapter, snap helper, recycled-view
 * limits, touch and edge-effect handling and the fast scrollbar, then calls updateLayoutManager.
 * That method picks an icon-pack grid, a tablet grid or a phone list and always ends in
 * updatePaddingAndMargins. updatePaddingAndMargins reads iconPackEnabled, startMargin, minMargin,
 * extraEndMargin and the padding fields at call time, so changes to them take effect only when it
 * runs again. The list starts hidden and without item animations until a runnable posted 250 ms
 * later runs.
 */
package app.launcher;

import android.content.res.Resources;
import android.view.GestureDetector;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeIconPackGridLayoutManager;
import dralalio.launcher.ui.HomeListLayoutManager;

public final class HomeGridController implements ViewReleaser {
   public static final HomeGridCompanion Companion = new HomeGridCompanion();
   public final HomeActivity activity;
   public final DisplayHelper displayHelper;
   public final TileHost cellSizer;
   public final EdgeEffectController edgeEffectController;
   /**
    * Added to the end margin in updatePaddingAndMargins, on top of whichever end dimension
    * applies.
    */
   public int extraEndMargin;
   public final HomeItemAnimator itemAnimator;
   /**
    * Lower bound for the start margin only; the end margin is never raised to it.
    */
   public int minMargin;
   public int paddingBottom;
   public int paddingTop;
   public final RecyclerView recyclerView;
   public final ScrollbarView scrollbarView;
   public final LongKeyMap scrollbarSynchronizer;
   public final FastScrollController scrollbarHandleController;
   public final HostState homeState;
   public final VibrationHelper themeSource;
   public final HomeSnapHelper snapHelper;
   public final HomeChangeNotifier homeChangeNotifier;
   /**
    * Read once from iconPackFlow at construction; when true the grid layout is used and the
    * scrollbar is turned off.
    */
   public boolean iconPackEnabled;
   public boolean isTablet;
   /**
    * Nonzero only on tablet layouts; in list mode it is applied negated as horizontal padding.
    */
   public int startMargin;

   public HomeGridController(HomeActivity activity, RecyclerView recyclerView, ScrollbarView scrollbarView, ScrollbarHandle handle, boolean animate, HomeGridCallbacks callbacks, HostState homeState, DisplayHelper displayHelper, TileHost cellSizer, VibrationHelper themeSource, ThemeStore2 themeStore, ResourceProvider iconPackProvider) {
      super();
      this.activity = activity;
      this.recyclerView = recyclerView;
      this.homeChangeNotifier = new HomeChangeNotifier(recyclerView);
      this.scrollbarView = scrollbarView;
      this.homeState = homeState;
      this.displayHelper = displayHelper;
      this.cellSizer = cellSizer;
      this.themeSource = themeSource;
      // The cast needs an IconPackStateHolder, and a null flow value would fail on unboxing.
      this.iconPackEnabled = (Boolean)((IconPackStateHolder)iconPackProvider).iconPackFlow.getValue();
      this.scrollbarHandleController = new FastScrollController(scrollbarView, handle, this, callbacks.sectionProvider, callbacks.labelProvider, callbacks.itemCount, callbacks.itemHeight, callbacks.selectionListener, callbacks.dragListener);
      HomeItemAnimator animator = new HomeItemAnimator(recyclerView.getContext());
      animator.moveDuration = 120L;
      this.itemAnimator = animator;
      this.edgeEffectController = new EdgeEffectController(recyclerView, themeStore.database, themeStore.wallpaperDao, themeStore.preferences, themeStore.serializer);
      GenericOnGestureListener gestureListener = new GenericOnGestureListener();
      new GestureDetector(activity, gestureListener);
      boolean tablet = displayHelper.isTabletLayout(activity);
      this.isTablet = tablet;
      int gridMargin = 0;
      // Phones keep gridMargin at zero, which later also skips the scroll listener.
      if(tablet) {
         gridMargin = DimenCompat.getDimenPixelSize(activity, R.dimen.tile_grid_margin);
      }

      this.startMargin = gridMargin;
      this.scrollbarSynchronizer = new LongKeyMap(scrollbarView);
      ((MemoryManagerInstaller)this.themeSource).getListeners().add(this);
      recyclerView.setAdapter(homeState.adapter);
      this.snapHelper = new HomeSnapHelper(homeState.snapMode);
      this.snapHelper.attachToRecyclerView(recyclerView);
      RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
      // View types 0, 48 and 49 keep up to 40 recycled views each; types 41, 54 and 45 keep only
      // one.
      recycledViewPool.setMaxRecycledViews(0, 40);
      recycledViewPool.setMaxRecycledViews(48, 40);
      recycledViewPool.setMaxRecycledViews(49, 40);
      recycledViewPool.setMaxRecycledViews(41, 1);
      recycledViewPool.setMaxRecycledViews(54, 1);
      recycledViewPool.setMaxRecycledViews(45, 1);
      recyclerView.setHasFixedSize(true);
      recyclerView.setOnTouchListener(new MultiTouchListener(3, this));
      recyclerView.setEdgeEffectFactory(new RubberBandEdgeEffectFactory(scrollbarView));
      scrollbarView.setScrollbar(this.scrollbarHandleController);
      // The scroll listener is added only when startMargin is nonzero, which means a tablet with a
      // nonzero grid margin dimension.
      if(this.startMargin != 0) {
         recyclerView.addOnScrollListener(new HomeScrollListener(this));
      }

      // This needs the adapter and scrollbarSynchronizer already set, because the layout managers
      // receive them; the synchronizer's edge controller is assigned just after.
      this.updateLayoutManager();
      this.scrollbarSynchronizer.edgeController = this.edgeEffectController;
      recyclerView.scheduleLayoutAnimation();
      boolean showImmediately;
      // showImmediately is true when animation is off or the current screen is not HOME; only an
      // animated start on HOME gives false.
      if(!animate || homeState.currentScreen() != Screen.HOME) {
         showImmediately = true;
      } else {
         showImmediately = false;
      }

      // Item animations stay off and the view stays transparent until DelayedShowRunnable runs 250
      // ms later with showImmediately.
      this.setItemAnimatorEnabled(false);
      recyclerView.setAlpha(0.0F);
      recyclerView.postDelayed(new DelayedShowRunnable(showImmediately, recyclerView, this), 250L);
   }

   /**
    * Compares whether any animator is installed with the requested state and changes nothing when
    * they already agree. Repeated calls are therefore no-ops. Enabling installs the shared
    * itemAnimator, disabling removes it, and an unrelated animator already present is left in
    * place when enabling.
    */
   public final void setItemAnimatorEnabled(boolean enabled) {
      RecyclerView.ItemAnimator currentAnimator = this.recyclerView.getItemAnimator();
      boolean hasAnimator;
      if(currentAnimator != null) {
         hasAnimator = true;
      } else {
         hasAnimator = false;
      }

      if(hasAnimator != enabled) {
         RecyclerView recyclerView = this.recyclerView;
         RecyclerView.ItemAnimator animator;
         if(enabled) {
            animator = this.itemAnimator;
         } else {
            animator = null;
         }

         recyclerView.setItemAnimator(animator);
      }

   }

   public final void updateLayoutManager() {
      ItemListAdapter adapter = this.homeState.adapter;
      LongKeyMap synchronizer = this.scrollbarSynchronizer;
      RecyclerView recyclerView = this.recyclerView;
      if(this.iconPackEnabled) {
         // The icon-pack grid is created only once the view is laid out with no layout pending;
         // otherwise a LayoutChangeListener is registered and no manager is set now.
         if(recyclerView.isLaidOut() && !recyclerView.isLayoutRequested()) {
            recyclerView.setLayoutManager(new HomeIconPackGridLayoutManager(recyclerView.getContext(), synchronizer, adapter));
         } else {
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(4, this));
         }
      } else {
         LinearLayoutManager manager;
         if(this.isTablet) {
            manager = new HomeTabletGridLayoutManager(recyclerView.getContext(), synchronizer, adapter);
            // Tablet grids turn off smooth scrollbar calculation, while the phone list enables
            // overscroll instead.
            manager.setSmoothScrollbarEnabled(false);
         } else {
            HomeListLayoutManager listManager = new HomeListLayoutManager(recyclerView.getContext(), synchronizer, 1);
            manager = listManager;
            listManager.overscrollEnabled = true;
         }

         recyclerView.setLayoutManager(manager);
      }

      boolean scrollbarEnabled;
      if(!this.iconPackEnabled) {
         scrollbarEnabled = true;
      } else {
         scrollbarEnabled = false;
      }

      this.scrollbarView.setScrollbarEnabled(scrollbarEnabled);
      // This runs even when the icon-pack manager was deferred, so padding and margins update
      // immediately.
      this.updatePaddingAndMargins();
   }

   public final void updatePaddingAndMargins() {
      Log2.logger.logVerbose("updatePaddingAndMargins");
      RecyclerView recyclerView = this.recyclerView;
      Resources resources = recyclerView.getResources();
      int horizontalPadding = 0;
      int marginStart;
      int marginEnd;
      if(this.iconPackEnabled) {
         marginStart = resources.getDimensionPixelOffset(R.dimen.icon_pack_grid_horizontalMargin);
         marginEnd = marginStart;
      } else {
         // A negative padding cancels startMargin on both sides, e.g. startMargin 24 gives padding
         // -24 left and right; in icon-pack mode the padding stays 0.
         horizontalPadding = -this.startMargin;
         marginStart = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin);
         marginEnd = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin_end_combined);
      }

      recyclerView.setPadding(horizontalPadding, this.paddingTop, horizontalPadding, this.paddingBottom);
      int sideMargins = marginStart;
      // The start margin is clamped up to minMargin: a 16 px dimension with minMargin 32 gives 32.
      if(marginStart < this.minMargin) {
         sideMargins = this.minMargin;
      }

      // The end margin is not clamped but gets extraEndMargin added, e.g. 16 + 8 = 24.
      setHorizontalMargins(recyclerView, sideMargins, marginEnd + this.extraEndMargin);
   }

   /** Sets the view's start and end margins, keeping its top and bottom ones. */
   private static void setHorizontalMargins(android.view.View view, int start, int end) {
      android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
      // setLayoutParams, which requests a new layout, is called only when a margin actually
      // changes; the params must be MarginLayoutParams or the cast throws.
      if (params.getMarginStart() != start || params.getMarginEnd() != end) {
         params.setMarginStart(start);
         params.setMarginEnd(end);
         view.setLayoutParams(params);
      }
   }

   @Override
   public final void releaseViews() {
      // Drops the cached views of every view type from the pool.
      this.recyclerView.getRecycledViewPool().clear();
   }
}
