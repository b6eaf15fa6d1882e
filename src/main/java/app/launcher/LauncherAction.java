/*
 * Bundles a numeric kind with two captured values, target and extra, into one callback object
 * whose invoke(p1, p2) switches on kind to run one of 24 launcher actions. Each branch casts
 * target, extra and the call arguments to the types that branch expects, then updates views, logs
 * analytics, starts an activity or a chooser, or launches a coroutine in a scope taken from its
 * arguments or captured values. No type is checked up front, so a caller must pair each kind with
 * matching values and arguments, or a ClassCastException surfaces only when invoke runs. Every
 * branch that completes returns UnitValue.INSTANCE.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LauncherAction implements ActionInvoker {
   /**
    * Picks the switch branch in invoke; 0 through 22 have their own branches and any other value
    * falls into the default branch.
    */
   public final int kind;

   /**
    * Captured value whose type depends on kind; it is cast without checks each time invoke runs.
    */
   public final Object target;
   /**
    * Second captured value, also cast per kind; for kinds 2 and 7 through 9 it supplies the data
    * the action uses.
    */
   public final Object extra;

   /**
    * Stores the three values as given, with no validation; a kind paired with the wrong types
    * fails only later, inside invoke.
    */
   public LauncherAction(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   /* case 11 ────────────────────────────────────────────────── */
   public LauncherAction(ItemAdapter adapter, NotificationHelper helper) {
      // The adapter goes into extra and the helper into target, the reverse of the parameter
      // order, because branch 11 reads them back from those fields.
      this.kind = 11;
      this.extra = adapter;
      this.target = helper;
   }

   /* case 19 ────────────────────────────────────────────────── */
   public LauncherAction(ActionInvoker ik, CharSequence charSequence) {
      this.kind = 19;
      // Casting here makes a non-ContentInvoker argument fail at construction instead of at
      // invoke.
      this.target = (ContentInvoker) ik;
      this.extra = charSequence;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (kind) {
         case 0: {
            FontCacheHolder holder = (FontCacheHolder) target;
            ItemAdapter adapter = (ItemAdapter) extra;
            CloseableUtilsState state = (CloseableUtilsState) p1;
            IconConfig config = (IconConfig) p2;
            // Reloading only when the new config differs from the cached one means a repeated
            // identical config launches nothing; config must be non-null because equals is called
            // on it.
            if (!config.equals((IconConfig) holder.config)) {
               // The cache is updated before the reload is launched, so a second call with the
               // same config arriving meanwhile is ignored.
               holder.config = config;
               CoroutineBuilders.launch(state.scope, null, 0, new ReloadAction(adapter, state, null, 0), 3);
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            PageSource pageSource = (PageSource) target;
            ServiceProvider serviceProvider = (ServiceProvider) extra;
            ScopeHost host = (CloseableUtilsState) p1;
            View view = (View) p2;
            TextView labelView = (TextView) view.findViewById(R.id.header_text_view);
            ImageView iconView = (ImageView) view.findViewById(R.id.icon_image_view);
            // Both views are hidden before the loader starts; from here on their visibility
            // depends on the crossfade loader, which receives both views.
            labelView.setAlpha(0f);
            iconView.setAlpha(0f);
            PackageMap packageMap = IconMaps.colorByPackage;
            IconCrossfadeLoader crossfade = new IconCrossfadeLoader(labelView, iconView, new AppPickerFragment(view.getContext()), serviceProvider, packageMap);
            CoroutineBuilders.launch(host.scope, null, 0, (scope, continuation) -> crossfade.invoke((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation), 3);
            return UnitValue.INSTANCE;
         }
         case 2: {
            Function1 action = (Function1) target;
            ChangelogEntry changelogEntry = (ChangelogEntry) extra;
            // The event is logged even when no action is supplied, so the open is recorded without
            // any follow-up.
            AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "changelog_blogpost_opened");
            if (action != null) {
               action.invoke(changelogEntry);
            }

            return UnitValue.INSTANCE;
         }
         case 3: {
            DebugDumper debugDumper = (DebugDumper) target;
            Exception exception = (Exception) extra;
            HashUtil.deliverError(debugDumper.getErrorReporter(), exception);
            return UnitValue.INSTANCE;
         }
         case 4: {
            ItemAdapterWrapper wrapper = (ItemAdapterWrapper) target;
            Marker marker = (Marker) extra;
            View view = (View) p1;
            OptionRow row = (OptionRow) p2;
            wrapper.owner.onOptionClicked(row, marker, view);
            return UnitValue.INSTANCE;
         }
         case 5: {
            ItemAdapterWrapper wrapper = (ItemAdapterWrapper) target;
            OptionValue optionValue = (OptionValue) extra;
            View view = (View) p1;
            OptionRow row = (OptionRow) p2;
            wrapper.owner.onOptionClicked(row, optionValue, view);
            return UnitValue.INSTANCE;
         }
         case 6: {
            BackupRestorer restorer = (BackupRestorer) target;
            File file = (File) extra;
            // A missing file throws before anything is dispatched, so the sink never receives a
            // restore request for it.
            if (!file.exists()) {
               throw new IllegalArgumentException("Backup file must exist.");
            }
            EventSink sink = restorer.dispatcher;
            ActionDispatcher3 restoreAction = new ActionDispatcher3(24, file);
            ((ReportSink) sink).dispatch(restoreAction);
            return UnitValue.INSTANCE;
         }
         case 7: {
            Intent intent = (Intent) target;
            DialogScope dialogScope = (DialogScope) extra;
            ScopeHost host = (CloseableUtilsState) p1;
            CharSequence title = dialogScope.context.getText(R.string.share_backup);
            // Wraps the captured share intent in a system chooser titled with the share_backup
            // string from the dialog's context.
            Intent share = Intent.createChooser(intent, title);
            CompatUtils.startActivityOrShowToast(share, host.activity, null);
            return UnitValue.INSTANCE;
         }
         case 8: {
            ArrayList arrayList = (ArrayList) target;
            DialogScope dialogScope = (DialogScope) extra;
            ScopeHost host = (CloseableUtilsState) p1;
            // the first intent drives the chooser, the rest are offered as extra targets
            Intent share = Intent.createChooser((Intent) arrayList.remove(0), dialogScope.context.getText(R.string.upload_backup));
            // remove(0) mutates the caller's list and throws on an empty one; with three intents,
            // the first becomes the chooser base and the remaining two are offered as the
            // INITIAL_INTENTS array.
            share.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Intent[0]));
            CompatUtils.startActivityOrShowToast(share, host.activity, null);
            return UnitValue.INSTANCE;
         }
         case 9: {
            String eventName = (String) target;
            String url = (String) extra;
            ScopeHost host = (CloseableUtilsState) p1;
            // A null event name only skips logging; the URL is still opened.
            if (eventName != null) {
               AnalyticsLogger.logEvent(AnalyticsEvent.Companion, eventName);
            }

            BaseActivity activity = host.activity;
            // The URL is parsed into an ACTION_VIEW intent, and the start is delegated to
            // startActivityOrShowToast with the host activity.
            CompatUtils.startActivityOrShowToast(new Intent("android.intent.action.VIEW", Uri.parse(url)), activity, null);
            return UnitValue.INSTANCE;
         }
         case 10: {
            InfoCardItem item = (InfoCardItem) target;
            Drawable drawable = (Drawable) extra;
            View cardView = (View) p2;
            // Branches 10 and 16 bind the same card layout, differing only in whether the text
            // comes from an info card message or an app label.
            AppCompatImageView iconView = (AppCompatImageView) cardView.findViewById(R.id.icon_image_view);
            ((TextView) cardView.findViewById(R.id.content_text_view)).setText(item.message);
            iconView.setImageDrawable(drawable);
            return UnitValue.INSTANCE;
         }
         case 11: {
            ItemAdapter adapter = (ItemAdapter) extra;
            NotificationHelper helper = (NotificationHelper) target;
            CloseableUtilsState state = (CloseableUtilsState) p1;
            View view = (View) p2;
            CoroutineScope scope = state.scope;
            ThemeViewHolderWrapper themeViewHolderWrapper = new ThemeViewHolderWrapper(view);
            RecyclerView recyclerView = (RecyclerView) themeViewHolderWrapper.recycler;
            recyclerView.setAdapter(adapter);
            BaseActivity activity = state.activity;
            WallpaperThemeManager themeManager = (WallpaperThemeManager) (Object) helper;
            // Builds a themed context from the manager's palette color and dark flag, so the
            // preview background below resolves against that theme, not the activity's own.
            ContextThemeWrapper themedContext = ThemeColors.themedContext(activity,
                  ThemeHelper.styleFor(themeManager.getThemeColorPalette().getThemeColor()),
                  themeManager.isDarkTheme() ? TextThemeMode.DARK : TextThemeMode.LIGHT);
            view.setBackground(themedContext.getDrawable(R.drawable.hsi_preview_background));
            // The list is reset to the top only when this flag is set and a layout manager is
            // attached.
            if (CollectionFactory.darkModeStrategy2) {
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  layoutManager.scrollToPosition(0);
               }
            }

            // A new scroll listener is added on each invocation.
            recyclerView.addOnScrollListener(new PreviewScrollListener(themeViewHolderWrapper));
            // Items are loaded only while the adapter is empty, so rebinding a view whose adapter
            // already holds items reuses them.
            if (adapter.items.size() == 0) {
               CoroutineBuilders.launch(scope, null, 0, new PreviewItemsLoader(adapter, themedContext, state, themeViewHolderWrapper, null), 3);
            }

            return UnitValue.INSTANCE;
         }
         case 12: {
            ActionState actionState = (ActionState) target;
            ReminderState reminderState = (ReminderState) extra;
            PromptHost host = (PromptHost) p1;
            // With the notification flag on and POST_NOTIFICATIONS not granted, a permission task
            // runs; otherwise the reminder is scheduled directly through the coordinator.
            if (FeatureFlags.notificationsEnabled
                  && !((PermissionRequester) actionState.permissionSource).hasPermission("android.permission.POST_NOTIFICATIONS")) {
               CoroutineBuilders.launch(actionState.scope, null, 0, new ReminderPermissionTask(actionState, host, null), 3);
            } else {
               Helpers.schedule(actionState.coordinator, new ReminderTask(reminderState, actionState));
            }

            return UnitValue.INSTANCE;
         }
         case 13: {
            ItemRepository userManager = (ItemRepository) target;
            CallState clockProvider = (CallState) extra;
            ViewHostBase host = (ViewHost) p1;
            // The coroutine runs in the scope derived from the host's lifecycle owner.
            CoroutineBuilders.launch(ActivityScopeProvider.scopeOf(host.lifecycleOwner), null, 0, new AppCoroutine(userManager, clockProvider, null, 17), 3);
            return UnitValue.INSTANCE;
         }
         case 14: {
            ExpandableListHolder holder = (ExpandableListHolder) target;
            ExpandableEntryViews binding = (ExpandableEntryViews) extra;
            ExpandableEntry listEntry = (ExpandableEntry) p2;
            // Each tap toggles the tapped entry: a visible entry collapses, a hidden one expands.
            boolean wasVisible = listEntry.visible;
            boolean visible = !wasVisible;
            CardRenderer renderer = holder.renderer;
            EntryList entries = holder.entries;
            ConstraintLayout headerLayout = (ConstraintLayout) binding.headerLayout;
            ((ViewRenderer) renderer).render(headerLayout, visible);
            // One timestamp is taken and stamped on every entry upserted in this pass, so they
            // share the same change time.
            long now = SystemClock.elapsedRealtime();
            if (!wasVisible) {
               // only one entry stays expanded: collapse the others
               int next;
               // For example, with A visible and B hidden, tapping a hidden C upserts A as hidden,
               // leaves B untouched, then upserts C as visible below.
               for (int index = 0; index < entries.size; index = next) {
                  if (index >= entries.size) {
                     throw new NoSuchElementException();
                  }

                  next = index + 1;
                  ListEntry entry = (ListEntry) entries.get(index);
                  if (entry instanceof ExpandableEntry && !entry.equals(listEntry)) {
                     ExpandableEntry other = (ExpandableEntry) entry;
                     if (other.visible) {
                        entries.upsert(new ExpandableEntry(other.title, other.subtitle, other.icon, other.action, other.tag, false, now));
                     }
                  }
               }
            }

            // The tapped entry is rebuilt with the toggled flag rather than changed in place;
            // upsert replaces the stored copy.
            entries.upsert(new ExpandableEntry(listEntry.title, listEntry.subtitle, listEntry.icon, listEntry.action, listEntry.tag, visible, now));
            // The details slide in only on expand; the offset is 20 dp in pixels, so a density of
            // 2.0 gives 40.
            if (!wasVisible) {
               ConstraintLayout detailsLayout = (ConstraintLayout) binding.detailsLayout;
               AnimationBuilder.slideAnimation(0.0F, holder.context.getResources().getDisplayMetrics().density * 20, 10, detailsLayout, false).setDuration(300L);
            }

            return UnitValue.INSTANCE;
         }
         case 15: {
            ThemeWorker worker = (ThemeWorker) target;
            ThemeState themeState = (ThemeState) extra;
            WidgetKey key = (WidgetKey) p1;
            WidgetRecord widgetRecord = (WidgetRecord) p2;
            // The measured bounds for this key feed the duration calculation below.
            MeasuredBounds bounds = ((LayoutMeasurer) worker.measurer).measure(key).bounds;
            // The duration is divided by the display density before Units.dp; at density 2.0 a
            // result of 300 passes 150 to dp.
            widgetRecord.loadTime = Units.dp(AnimationAwaiter.durationFor(themeState.isDarkTheme, bounds)
                  / worker.context.getResources().getDisplayMetrics().density);
            return UnitValue.INSTANCE;
         }
         case 16: {
            AppEntry appEntry = (AppEntry) target;
            Drawable drawable = (Drawable) extra;
            View cardView = (View) p2;
            AppCompatImageView iconView = (AppCompatImageView) cardView.findViewById(R.id.icon_image_view);
            ((TextView) cardView.findViewById(R.id.content_text_view)).setText(appEntry.label);
            iconView.setImageDrawable(drawable);
            return UnitValue.INSTANCE;
         }
         case 17: {
            ActivityLauncher launcher = (ActivityLauncher) target;
            AppEntry appEntry = (AppEntry) extra;
            CoroutineBuilders.launch(launcher.launchTarget, null, 0, new LaunchAction(launcher, appEntry, null, 0), 3);
            return UnitValue.INSTANCE;
         }
         case 18: {
            ThemeResources resources = (ThemeResources) target;
            ThemeSpec spec = (ThemeSpec) extra;
            CloseableUtilsState state = (CloseableUtilsState) p1;
            View view = (View) p2;
            BaseActivity activity = state.activity;
            // Start, top and end use the material16 dimension and bottom uses material8, applied
            // as relative padding so start and end follow layout direction.
            int endPadding = DimenCompat.getPixelOffset(activity, R.dimen.material16);
            int bottomPadding = DimenCompat.getPixelOffset(activity, R.dimen.material8);
            int startPadding = DimenCompat.getPixelOffset(activity, R.dimen.material16);
            int topPadding = DimenCompat.getPixelOffset(activity, R.dimen.material16);
            view.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
            CoroutineScope scope = state.scope;
            // The switcher is built but not stored; any effect comes from its constructor, which
            // receives the scope, view and the resource holder's state, dispatcher, options, title
            // and dismissed values.
            new ThemeSwitcher(state, view, scope, spec, false, null, resources.state, resources.dispatcher, resources.options, resources.title, resources.dismissed);
            return UnitValue.INSTANCE;
         }
         case 19: {
            ContentInvoker invoker = (ContentInvoker) target;
            CharSequence label = (CharSequence) extra;
            ScopeHost host = (ArtistHost) p1;
            View view = (View) p2;
            AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
            TextView textView = (TextView) view.findViewById(R.id.content_text_view);
            View containerView = view.findViewById(R.id.container_to_animate);
            // The coroutine gets the container, icon and text views plus the label, and runs in
            // the host's scope.
            CoroutineBuilders.launch(host.scope, null, 0, new BillingCoroutine(containerView, (SuspendFunction) invoker, view, iconView, textView, label, null), 3);
            return UnitValue.INSTANCE;
         }
         case 20: {
            SettingsCoordinator settingsCoordinator = (SettingsCoordinator) target;
            DialogScope dialogScope = (DialogScope) extra;
            HostState state = settingsCoordinator.state;
            PaletteHolder pair = settingsCoordinator.pair;
            // The state is set from the stored pair before the pending value is dispatched and the
            // screen dismissed, so both later steps see the new state.
            state.setValue(new AppState(pair.first, pair.second));
            ActionDispatcher.tryUpdateValue(settingsCoordinator.dispatcher, dialogScope.pendingValue, false, null, 4);
            SettingsCoordinator.dismissCurrentScreen(false);
            return UnitValue.INSTANCE;
         }
         case 21: {
            CheckTarget checkTarget = (CheckTarget) target;
            UpdateInfo updateInfo = (UpdateInfo) extra;
            PromptHost host = (PromptHost) p1;
            // Runs the update flow for this check target in its own scope, passing the prompt host
            // along.
            CoroutineBuilders.launch(checkTarget.scope, null, 0, new ThemeFlowLambda(checkTarget, updateInfo, host, null, 2), 3);
            return UnitValue.INSTANCE;
         }
         case 22: {
            WallpaperCollectionAdapter gridHost = (WallpaperCollectionAdapter) target;
            WallpaperTileViewHolder item = (WallpaperTileViewHolder) extra;
            WallpaperItem selection = (WallpaperItem) p2;
            Context context = gridHost.activity;
            View preview = item.preview;
            WallpaperInfo wallpaperInfo = selection.info;
            // The wallpaper's id, type and location are copied into a parcelable source sent to
            // the editor under arg_wallpaper_source.
            CollectionWallpaper wallpaperSource = new CollectionWallpaper(wallpaperInfo.getId(), wallpaperInfo.getType(), wallpaperInfo.getLocation());
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_wallpaper_source", wallpaperSource);
            Intent intent = new Intent(context, ThemeEditorActivity.class);
            intent.putExtras(bundle);
            // Source bounds are set only when a preview view exists; otherwise they are cleared to
            // null.
            intent.setSourceBounds(preview != null ? ActivityScopeProvider.getSourceBounds(preview) : null);
            ActivityOptions options;
            if (preview != null) {
               // scale up from the centered square of the preview
               int measuredWidth = preview.getMeasuredWidth();
               int measuredHeight = preview.getMeasuredHeight();
               // The animation starts from the largest centered square: a 300×200 preview starts
               // at x 50, y 0 with a 200 square, and a 200×300 one at x 0, y 50.
               options = measuredWidth >= measuredHeight
                     ? ActivityOptions.makeScaleUpAnimation(preview, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight)
                     : ActivityOptions.makeScaleUpAnimation(preview, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
            } else {
               // Without a preview there is nothing to scale from, so a slide animation is used
               // instead.
               options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
            }

            try {
               context.startActivity(intent, CompatUtils.copyActivityOptionsBundle(options));
            } catch (Exception e) {
               Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }

            return UnitValue.INSTANCE;
         }
         default: {
            // Reached by any kind outside 0 to 22; it mirrors branch 15 but derives the duration
            // from the preview spec's size rather than the dark theme flag.
            ThemeLoader loader = (ThemeLoader) target;
            MeasuredPreview themePreview = (MeasuredPreview) extra;
            WidgetKey key = (WidgetKey) p1;
            WidgetRecord widgetRecord = (WidgetRecord) p2;
            MeasuredBounds bounds = ((LayoutMeasurer) loader.measurer).measure(key).bounds;
            widgetRecord.loadTime = Units.dp(AnimationAwaiter.durationFor(themePreview.spec.size, bounds)
                  / loader.context.getResources().getDisplayMetrics().density);
            return UnitValue.INSTANCE;
         }
      }
   }
}
