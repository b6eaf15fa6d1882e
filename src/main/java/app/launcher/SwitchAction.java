/*
 * Packs many small callbacks into one Function1: the constructor stores a branch number and a
 * payload, and invoke switches on that number to cast both the payload and the argument to the
 * types that branch expects. Most branches fill a DialogScope with a title, items and buttons, or
 * replace one part of the current theme through a ThemeUpdateScope. Other branches write
 * preferences, compare names or widget packages, build a search URL, or reconcile stored app
 * shortcuts with the ones the system currently reports. A type paired with the wrong payload or
 * argument fails with ClassCastException at that branch's first cast.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.BackupWidgetsAction;
import dralalio.launcher.backup.widgets.WidgetRestoreException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final, so an instance always runs the same branch on the same payload, though
 * several branches change state held inside that payload.
 */
public final class SwitchAction implements Function1 {
   /**
    * Branch selector for invoke; values 0 to 28 each have their own case, and any other value
    * falls through to the default weak-reference comparison.
    */
   public final int type;
   /**
    * Object captured for the chosen branch; each case casts it to its own type, so it must match
    * the type value given with it.
    */
   public final Object payload;

   public SwitchAction(int type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Returns UnitValue.INSTANCE for branches run only for their effects, Boolean.TRUE for the
    * preference-writing branches, a Boolean for the predicate branches, a one-element list for
    * branch 8 and a FeatureFlagSet for branch 24.
    */
   @Override
   public final Object invoke(Object arg) {
      switch(this.type) {
      // Unknown-error dialog whose message names the icon that could not be found, closed by a
      // single OK button.
      case 0: {
         IconErrorState state = (IconErrorState)this.payload;
         DialogScope host = (DialogScope)arg;
         host.setTitle(host.context.getText(R.string.error_unknown));
         Context context = host.context;
         DialogSheetUtils.setMessage(host, context.getString(R.string.error_icon_not_found, state.iconName), 6);
         DialogSheetUtils.addConfirmButton(host, context.getText(R.string.button_okay), null, false, false, null, 62);
         return UnitValue.INSTANCE;
      }
      case 1: {
         // Fills the sheet from the delivered items and, if the flags ask to save user state,
         // starts loading that state in the state's coroutine scope.
         ThemeTaskState state = (ThemeTaskState)this.payload;
         Iterable iterable = (Iterable)arg;
         boolean loaded = state.loaded;
         SheetIcon sheet = state.payload;
         // While loaded is false, every call replaces the sheet's items; once it turns true, later
         // deliveries are ignored entirely.
         if (!loaded) {
            ListSheet host = (ListSheet)sheet;
            host.items = ListSheet.fromIterable(iterable);
            if (!host.ready) {
               host.ready = true;
            }
            if (state.flags.saveUserState) {
               // Setting loaded before the launch means a later call on the same state, while
               // loaded stays true, neither overwrites the items nor launches a second load task.
               state.loaded = true;
               host.loadState = DialogButton.POSITIVE;
               CoroutineBuilders.launch(state.scope, null, 0, new LoadStateTask(state, null, 1), 3);
            }
         }
         return UnitValue.INSTANCE;
      }
      case 2: {
         // Builds a copy of the holder's current theme that carries the new icon configuration and
         // stores it back into the holder; branches 3 to 6 do the same for font, color,
         // at-a-glance and text color settings.
         IconConfig conf = (IconConfig)this.payload;
         ThemeUpdateScope $this$update = (ThemeUpdateScope)arg;
         Log2.logger.logVerbose("Applying new icon configuration to theme " + $this$update.theme + ": " + conf);
         CurrentThemeHolder holder = $this$update.holder;
         holder.setValue(null, Theme.copy$default((Theme)holder.getValue(), null, conf, null, null, null, null, 0.0F, 125));
         return UnitValue.INSTANCE;
      }
      case 3: {
         ThemeFontConfiguration conf = (ThemeFontConfiguration)this.payload;
         ThemeUpdateScope $this$update = (ThemeUpdateScope)arg;
         Log2.logger.logVerbose("Applying new font configuration to theme " + $this$update.theme + ": " + conf);
         CurrentThemeHolder holder = $this$update.holder;
         // Same copy-and-store step as the icon branch, passing the font configuration in its own
         // argument slot of Theme.copy$default.
         holder.setValue(null, Theme.copy$default((Theme)holder.getValue(), null, null, conf, null, null, null, 0.0F, 123));
         return UnitValue.INSTANCE;
      }
      case 4: {
         ThemeColor conf = (ThemeColor)this.payload;
         ThemeUpdateScope $this$update = (ThemeUpdateScope)arg;
         Log2.logger.logVerbose("Applying new theme color to theme " + $this$update.theme + ": " + conf);
         CurrentThemeHolder holder = $this$update.holder;
         // Writes a copy of the current theme carrying the new color.
         holder.setValue(null, Theme.copy$default((Theme)holder.getValue(), null, null, null, conf, null, null, 0.0F, 119));
         return UnitValue.INSTANCE;
      }
      case 5: {
         AtAGlanceConfiguration conf = (AtAGlanceConfiguration)this.payload;
         ThemeUpdateScope $this$update = (ThemeUpdateScope)arg;
         Log2.logger.logVerbose("Applying new AtAGlanceConfiguration to theme " + $this$update.theme + ": " + conf);
         CurrentThemeHolder holder = $this$update.holder;
         // Writes a copy of the current theme carrying the new at-a-glance configuration.
         holder.setValue(null, Theme.copy$default((Theme)holder.getValue(), null, null, null, null, null, conf, 0.0F, 95));
         return UnitValue.INSTANCE;
      }
      case 6: {
         ThemeKind f = (ThemeKind)this.payload;
         ThemeUpdateScope $this$update = (ThemeUpdateScope)arg;
         Log2.logger.logVerbose("Applying new text color strategy to theme " + $this$update.theme + ": " + f);
         CurrentThemeHolder holder = $this$update.holder;
         // Writes a copy of the current theme carrying the new text color strategy taken from the
         // payload.
         holder.setValue(null, Theme.copy$default((Theme)holder.getValue(), null, null, null, null, f, null, 0.0F, 111));
         return UnitValue.INSTANCE;
      }
      case 7: {
         // Generic unknown-error dialog whose message is the payload text itself, closed by an OK
         // button.
         CharSequence errorMessage = (CharSequence)this.payload;
         DialogScope $this$update = (DialogScope)arg;
         Context $this$showError_u24lambda_u2481 = $this$update.context;
         $this$update.setTitle($this$showError_u24lambda_u2481.getText(R.string.error_unknown));
         DialogSheetUtils.setMessage($this$update, errorMessage, 6);
         DialogSheetUtils.addConfirmButton($this$update, $this$showError_u24lambda_u2481.getText(R.string.button_okay), null, false, false, null, 62);
         return UnitValue.INSTANCE;
      }
      case 8:
         // Calls the wrapped function with the same argument and returns its result as an
         // immutable list holding exactly that one element.
         return Collections.singletonList(((Function1)this.payload).invoke(arg));
      case 9: {
         // Analytics opt-in dialog: a description item with a learn-more line, whose item action
         // receives the launch mode, plus a help-improve action and a skip button.
         LaunchModeValues mode = (LaunchModeValues)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         scope.setTitleText(context.getText(R.string.accept_new_terms_analytics_opt_in_title), null);
         scope.showNegative = false;
         DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.accept_new_terms_analytics_opt_in_description_v2), DialogSheetUtils.buildLearnMoreText(scope, "", null, 2), scope.addCustomView(R.drawable.ic_ip_act_clean_up), new b.LambdaDispatcher(8, mode), false, 976);
         DialogSheetUtils.setTitleAndAction(scope, context.getText(R.string.button_help_improve), null, 6);
         scope.addNegativeButton(context.getText(R.string.button_skip), null);
         return UnitValue.INSTANCE;
      }
      case 10: {
         // Accepting new terms by dismissal: stores the migration target as the accepted version,
         // recomputes analytics and logs the event.
         TermsMigrator action = (TermsMigrator)this.payload;
         TermsMigrationManager prefs = action.acceptedVersionPref;
         Marker consent = action.caseIndex;
         LaunchModeValues targetVersion = prefs.migrationTargetVersion;
         prefs.saveAcceptedVersion(targetVersion);
         ConsentManager visibility = (ConsentManager)consent;
         // Analytics stays on only if the consent provider's value is not an active flag and the
         // user has consented; either condition failing turns it off.
         visibility.setAnalyticsEnabled(!LauncherHelpers.isActiveFlag(visibility.consentProvider.getValue()) && visibility.isUserConsented());
         AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "terms_migration_accepted_via_dismiss");
         // Returns true to the caller after recording acceptance.
         return Boolean.TRUE;
      }
      case 11: {
         // Explains that the wallpaper cannot be saved with the theme, links to a how-to-fix help
         // entry, and offers applying the theme without saving it.
         WallpaperThemeEditor editor = (WallpaperThemeEditor)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         CharSequence themes = context.getText(R.string.pref_user_themes_title);
         scope.setTitleText(ColorCompat.formatString(context, R.string.wallpaper_cant_be_saved_dialog_title, new FormatArg(3, themes)), null);
         Object key = new Object();
         CharSequence notSaved = context.getText(R.string.pref_user_themes_title);
         DialogSheetUtils.addSelectableItem(scope, key, ColorCompat.formatString(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg(3, notSaved)), null, scope.addCustomView(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
         DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogSheetUtils.buildLearnMoreText(scope, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), scope.addCustomView(R.drawable.ic_ip_act_search), new HelpLinkAction(20), false, 976);
         // The apply-without-saving action is built around the editor payload, so choosing it goes
         // back through the editor.
         DialogSheetUtils.setTitleAndAction(scope, context.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving), new AllowAccessAction(editor, null, 10), 2);
         scope.addNegativeButton(context.getText(R.string.button_go_back), null);
         return UnitValue.INSTANCE;
      }
      case 12: {
         // Same layout as the previous dialog, with an extra item about the wallpaper limitation
         // and a primary action for picking a new wallpaper through the selector payload.
         WallpaperSelector selector = (WallpaperSelector)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         scope.setTitleText(context.getText(R.string.wallpaper_unavailable_dialog_title), null);
         DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title), null, scope.addCustomView(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
         Object key = new Object();
         CharSequence notSaved = context.getText(R.string.pref_user_themes_title);
         DialogSheetUtils.addSelectableItem(scope, key, ColorCompat.formatString(context, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg(3, notSaved)), null, scope.addCustomView(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
         DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogSheetUtils.buildLearnMoreText(scope, context.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), scope.addCustomView(R.drawable.ic_ip_act_search), new HelpLinkAction(21), false, 976);
         DialogSheetUtils.setTitleAndAction(scope, context.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper), new AllowAccessAction(selector, null, 11), 2);
         scope.addNegativeButton(context.getText(R.string.button_close), null);
         return UnitValue.INSTANCE;
      }
      case 13: {
         // Import failure caused by a newer app version: the message pairs the failure title with
         // its cause, and the confirm button runs the update action.
         ThemeImporter controller = (ThemeImporter)this.payload;
         DialogScope host = (DialogScope)arg;
         Context context = host.context;
         DialogSheetUtils.setMessage(host, LauncherHelpers.setTextPair(context, R.string.theme_import_failed_title, host, R.string.theme_import_failed_cause_newer_app_version), 6);
         DialogSheetUtils.addConfirmButton(host, context.getText(R.string.update_prompt_positive), null, false, false, new BackupUpdateAction(), 30);
         // Clearing the cancel callback leaves the dialog with no cancel handler of its own.
         host.setCancelCallback(null);
         return UnitValue.INSTANCE;
      }
      case 14: {
         // Shows the reason for a failed theme share and a how-to-fix item built from the error
         // info.
         ThemeShareErrorInfo info = (ThemeShareErrorInfo)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         scope.setTitleText(context.getText(R.string.theme_share_error_dialog_title), null);
         Object key = new Object();
         CharSequence reason = info.reason;
         int iconRes = info.iconRes;
         DialogSheetUtils.addSelectableItem(scope, key, reason, info.reasonDescription, scope.addCustomView(R.drawable.ic_ip_act_alert), null, false, 880);
         String learnMoreUrl = info.learnMoreUrl;
         // With a learn-more URL the fix item gets learn-more text and opens that URL when chosen;
         // without one it shows the plain fix description and has no action.
         if (learnMoreUrl != null) {
            DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.theme_share_error_how_to_fix), DialogSheetUtils.buildLearnMoreText(scope, info.fixDescription, null, 6), scope.addCustomView(iconRes), new OpenLinkAction(learnMoreUrl, null, 1), false, 976);
         } else {
            DialogSheetUtils.addSelectableItem(scope, new Object(), context.getText(R.string.theme_share_error_how_to_fix), info.fixDescription, scope.addCustomView(iconRes), null, false, 880);
         }
         DialogSheetUtils.setTitleAndAction(scope, context.getText(R.string.button_close), null, 6);
         return UnitValue.INSTANCE;
      }
      case 15: {
         // Community themes menu: browse, share and import items, followed by a help tile placed
         // in the neutral button slot.
         HelpThemesScreen screen = (HelpThemesScreen)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         scope.setTitleText(context.getText(R.string.pref_community_themes_title), null);
         DialogSheetUtils.addMessageItem(scope, context.getText(R.string.community_themes_dialog_message), false, 14);
         scope.showNegative = false;
         DialogSheetUtils.addActionItem(scope, new Object(), context.getText(R.string.community_themes_dialog_browse_community_title), context.getText(R.string.community_themes_dialog_browse_community_description), scope.addCustomView(R.drawable.ic_ip_cat_social_media), new HelpLinkAction(22), 464);
         DialogSheetUtils.addActionItem(scope, new Object(), context.getText(R.string.community_themes_dialog_share_title), context.getText(R.string.community_themes_dialog_share_description), scope.addCustomView(R.drawable.ic_ip_act_share), new ShareAction(screen, 0), 464);
         Object importKey = new Object();
         CharSequence importTitle = context.getText(R.string.community_themes_dialog_import_title);
         String themesTitle = context.getString(R.string.pref_user_themes_title);
         // The import description is formatted with the user themes title, and the item runs the
         // screen's share action with index 1 rather than the 0 used for sharing.
         DialogSheetUtils.addActionItem(scope, importKey, importTitle, ColorCompat.formatString(context, R.string.community_themes_dialog_import_description, new FormatArg(3, themesTitle)), scope.addCustomView(R.drawable.ic_ip_act_download), new ShareAction(screen, 1), 448);
         Object helpKey = new Object();
         CharSequence helpTitle = context.getText(R.string.header_need_help);
         CharSequence helpDescription = context.getText(R.string.community_themes_dialog_help_description);
         IconRef helpIcon = scope.addCustomView(R.drawable.ic_ip_act_help);
         HelpLinkAction helpCallback = new HelpLinkAction(23);
         HelpAction helpAction = new HelpAction(2, helpCallback);
         DialogSheetUtils.addTileItem(scope, 6, helpKey, helpTitle, helpDescription, helpIcon, DialogButton.NEUTRAL, helpAction, null, false, true, false, null, null, 2048);
         return UnitValue.INSTANCE;
      }
      case 16: {
         // Reconciles the shortcuts stored in the database with the ones the system reports now,
         // for each package and user pair, sending added or updated entities through cb.add and
         // removed ones through cb.invoke.
         ShortcutSyncTask updater = (ShortcutSyncTask)this.payload;
         ShortcutFactory factory = (ShortcutFactory)updater.caseIndex;
         ShortcutSink cb = (ShortcutSink)arg;
         Set packages = (Set)updater.packages;
         ScreenRepository source = (ScreenRepository)updater.shortcutSource;
         ShortcutDatabase database = (ShortcutDatabase)updater.database;
         Log2.logger.logVerbose("updatingShortcuts of packages: " + packages);
         ShortcutProvider provider = (ShortcutProvider)updater.stateHolder;
         UserQuery userHandleLookup = provider.getUserQuery();
         // Each entry pairs a package name with a user id; the user handle may be null, and then
         // the current shortcut list is taken as empty.
         for (PackageUserId entry : (Set<PackageUserId>)packages) {
            long userId = entry.user;
            UserHandle handle = provider.getUserHandle(userId);
            Collection storedShortcuts;
            try {
               String packageName = entry.packageName;
               // A database failure while reading stored shortcuts is logged and that package is
               // skipped via the null check below, so one bad query does not stop the others.
               storedShortcuts = (List)CollectionFactory.getIntegerList(database.db, true, false, new AppQueryTask(4, userId, packageName));
            } catch (SQLException e) {
               DimenCompat.logException(e);
               storedShortcuts = null;
            }
            if (storedShortcuts == null) {
               continue;
            }
            Collection currentShortcuts;
            if (handle != null) {
               String packageName = entry.packageName;
               ScreenRepository repository = (ScreenRepository)source;
               currentShortcuts = ScreenRepository.createNamed(repository, repository.launcherApps, packageName, handle, null, 24);
            } else {
               currentShortcuts = CollectionsKt.emptyList();
            }
            // When nothing is currently published, either check below can end the whole update,
            // and then later entries in the set are not visited.
            if (currentShortcuts.isEmpty()) {
               if (!((ScreenRepository)source).resetConsent()) {
                  return UnitValue.INSTANCE;
               }
               if (userHandleLookup.invoke(handle)) {
                  return UnitValue.INSTANCE;
               }
            }
            // shortcuts left in this list after matching against the stored ones are new
            ArrayList remaining = new ArrayList<>(currentShortcuts);
            // For each stored shortcut, finds the current shortcut with the same id, pushes an
            // update if its state changed, and otherwise removes the stored record.
            for (ShortcutRecord stored : (Collection<ShortcutRecord>)storedShortcuts) {
               int size = remaining.size();
               int matchIndex = -1;
               // The scan does not stop at the first match, so with duplicate ids every match is
               // checked for an update and the last matching index is the one removed.
               for (int index = 0; index < size; index++) {
                  ShortcutRecord current = (ShortcutRecord)remaining.get(index);
                  if (Intrinsics.areEqual(stored.getId(), current.getId())) {
                     // An update is written only when the enabled or pinned state differs, unless
                     // onlyPinned is set, in which case every matched shortcut is rewritten.
                     if (stored.isEnabled() != current.isEnabled() || stored.isPinned() != current.isPinned() || updater.onlyPinned) {
                        try {
                           String packageName = stored.getPackageName();
                           String id = stored.getId();
                           long userSerial = stored.getUserSerial();
                           ShortcutEntity oldEntity = (ShortcutEntity)CollectionFactory.getIntegerList(database.db, true, false, new ShortcutStatement(packageName, id, userSerial, database, 6));
                           // The stored entity is loaded again so that updateShortcut receives
                           // both the old and the new entity; if it has disappeared, the case is
                           // logged and nothing is sent.
                           if (oldEntity != null) {
                              ShortcutEntity newEntity = ShortcutFactory.create(factory, current, 8);
                              factory.updateShortcut(oldEntity, newEntity);
                              cb.add(newEntity);
                           } else {
                              DimenCompat.logException(new IllegalStateException("oldShortcutEntity is null"));
                           }
                        } catch (SQLException e) {
                           DimenCompat.logException(e);
                        }
                     }
                     matchIndex = index;
                  }
               }
               // Removing the matched entry keeps it from being counted as new later; for example,
               // stored a and b against current a and c leaves c as added and deletes b.
               if (matchIndex >= 0) {
                  remaining.remove(matchIndex);
               } else {
                  // A stored shortcut with no current counterpart is deleted; when the delete
                  // yields a row id, cb receives a reference to it so the removal can follow.
                  try {
                     String packageName = stored.getPackageName();
                     String id = stored.getId();
                     long userSerial = stored.getUserSerial();
                     Integer removedId = (Integer)CollectionFactory.getIntegerList(database.db, true, false, new ShortcutStatement(5, userSerial, packageName, id));
                     if (removedId != null) {
                        int intValue = removedId;
                        cb.invoke(new ShortcutRef(intValue, 2));
                     }
                  } catch (SQLException e) {
                     DimenCompat.logException(e);
                  }
               }
            }
            // Whatever is still in remaining had no stored record, so each gets a new entity.
            if (!remaining.isEmpty()) {
               Log2.logger.logVerbose("added: %s", remaining);
               int size = remaining.size();
               for (int index = 0; index < size; index++) {
                  ShortcutRecord added = (ShortcutRecord)remaining.get(index);
                  // Failures are caught per shortcut, so one entity that cannot be created does
                  // not block the rest of the list.
                  try {
                     cb.add(ShortcutFactory.create(factory, added, 12));
                  } catch (Exception e) {
                     DimenCompat.logException(e);
                  }
               }
            }
         }
         return UnitValue.INSTANCE;
      }
      case 17: {
         // Marks the optional update tip as dismissed by writing the fixed value 1614 to its
         // preference, logs the click and returns true.
         UpdateTipManager manager = (UpdateTipManager)this.payload;
         PrefHolder pref = manager.updateTipDismissed;
         pref.set(1614);
         AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "clicked_optional_update_tip_dismissed");
         return Boolean.TRUE;
      }
      case 18: {
         // Records the usage breaker survey as completed, clears its availability flag, reports
         // the step to the survey's event listener and returns true.
         UsageBreakerSurvey survey = (UsageBreakerSurvey)this.payload;
         PrefHolder pref = survey.surveyCompleted;
         Boolean done = Boolean.TRUE;
         pref.set(done);
         survey.surveyAvailable = false;
         survey.surveyEvents.invoke(OnboardingStep.USAGE_BREAKER_SURVEY, survey);
         return done;
      }
      case 19: {
         // Usage breaker setup sheet with a preview video, a learn-more link, an app selection
         // item and enable buttons.
         UsageBreakerSetup setup = (UsageBreakerSetup)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         ProfileSource profileSource = setup.surveyUi;
         boolean customSelection = ((UsageBreakerProfile)profileSource).isClockVisible().value;
         Collection apps = CollectionsKt.emptyList();
         // Selected apps are listed only when the profile's isClockVisible value is true;
         // otherwise the summary counts zero apps.
         if (customSelection) {
            apps = setup.selectedApps;
         }
         int size = apps.size();
         String quantityString = context.getResources().getQuantityString(R.plurals.select_apps, size, Integer.valueOf(size));
         // The summary is built from the plural count, joined with the formatted app list when
         // there is one, and that text is joined with the leisure-apps description; with no apps
         // it is just the count plus the description.
         String summary = DimenCompat.concatWithFlags(context, R.string.concatenation_middot, 0, 0,
               !apps.isEmpty()
               ? DimenCompat.concatWithFlags(context, R.string.concatenation_colon, 0, 0, quantityString, HostResolver.formatList(apps, 4, null, new SurveyStepAction(22)), 6)
               : quantityString,
               context.getText(R.string.select_leisure_apps_description), 6);
         scope.expanded = true;
         scope.showCancel = true;
         scope.setTitleText(context.getText(R.string.usage_breaker), null);
         DialogSheetUtils.addVideoItem(scope, VideoSource.create("https://videos.homescreen.example/usage_breaker_preview.mpd"), setup.videoPlayer);
         scope.addLearnMoreLink(context.getText(R.string.usage_breaker_description), "https://help.homescreen.example/article/181-usage-breaker");
         DialogSheetUtils.addActionItem(scope, new Object(), context.getText(R.string.select_leisure_apps), summary, scope.addCustomView(R.drawable.ic_ip_act_check_circle), new AppSelectAction(customSelection, setup, 1), 464);
         // The third argument is true only while a pending setup exists.
         scope.addEnableButtons(profileSource, setup.surveyAvailable, setup.pendingSetup != null, null, new NotificationDotsSetup(setup, null, 2));
         return UnitValue.INSTANCE;
      }
      case 20: {
         // Shows a data request dialog, installs the analytics request as its dismiss listener
         // before showing it, and then shows it at once.
         AnalyticsConsentScreen screen = (AnalyticsConsentScreen)this.payload;
         DialogScope host = (DialogScope)arg;
         host.setTitle(host.context.getText(R.string.analytics_request_data));
         host.setDismissListener(new AnalyticsRequest(screen, null, 6));
         host.show();
         return UnitValue.INSTANCE;
      }
      case 21: {
         // Opens the system date settings screen through the receiver taken from the payload, or
         // shows a toast if no activity can handle the intent.
         DateSettingsHost settingsHost = (OpenDateSettings)this.payload;
         View view = (View)arg;
         CompatUtils.startActivityOrShowToast(new Intent("android.settings.DATE_SETTINGS"), settingsHost.receiver, view);
         return UnitValue.INSTANCE;
      }
      case 22: {
         // Binds the carousel image view as the icon target, then starts the load, calls the
         // cancel helper and attaches a carousel state built from this holder, in that order.
         CarouselHolder holder = (CarouselHolder)this.payload;
         ViewHolderState state = (ViewHolderState)arg;
         ImageView view = holder.imageView;
         state.target = new IconTarget(view);
         IconLoader.load(state, false);
         IconRequests.cancel(state);
         state.stateHolder = new CarouselState(holder);
         return UnitValue.INSTANCE;
      }
      case 23: {
         // Predicate that is true unless the rule equals the current set's name ignoring case;
         // with no current set, every rule counts as different.
         FeatureFlagSet current = (FeatureFlagSet)this.payload;
         String rule = (String)arg;
         boolean differs = true;
         if (current != null) {
            // Locale.ROOT keeps case folding the same under every device locale, so the comparison
            // does not shift with language settings.
            Locale locale = Locale.ROOT;
            if (rule.toLowerCase(locale).equals(current.name.toLowerCase(locale))) {
               differs = false;
            }
         }
         return differs;
      }
      case 24: {
         // Builds a FeatureFlagSet from the rule and a URL made by filling the template's single
         // format slot with the sanitized, URL-encoded rule; if sanitizing leaves "a b" unchanged,
         // the slot receives "a%20b".
         UrlTemplate template = (UrlTemplate)this.payload;
         String rule = (String)arg;
         String url = String.format(template.pattern, Arrays.copyOf(new Object[]{Uri.encode(TextSanitizer.sanitize(rule).toString())}, 1));
         return new FeatureFlagSet(rule, url);
      }
      case 25: {
         // Privacy notice for web search suggestions with an OK button that runs the screen's
         // allow-access action and a cancel button.
         SuggestionsScreen screen = (SuggestionsScreen)this.payload;
         DialogScope host = (DialogScope)arg;
         DialogSheetUtils.setIcon(host, R.drawable.ic_ip_act_shield, 6);
         Context context = host.context;
         host.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, context.getString(R.string.web_search_suggestions)));
         DialogSheetUtils.setMessage(host, context.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
         DialogSheetUtils.addConfirmButton(host, context.getText(R.string.button_okay), null, true, false, new AllowAccessAction(screen, null, 13), 26);
         DialogSheetUtils.addButton(host, context.getText(R.string.button_cancel), null, 6);
         return UnitValue.INSTANCE;
      }
      case 26: {
         // Lists every suggestion option as a checkbox item keyed by its id, with the currently
         // saved option checked.
         SuggestionsState state = (SuggestionsState)this.payload;
         DialogScope scope = (DialogScope)arg;
         Context context = scope.context;
         scope.setTitleText(context.getText(R.string.web_search_suggestions), null);
         DialogSheetUtils.addMessageItem(scope, context.getText(R.string.web_search_suggestions_description_sentence), false, 14);
         PrefHolder selectedPref = state.selectedIndex;
         // The stored preference value is compared with each option id, so at most the options
         // sharing that id appear checked.
         int selectedId = ((Number)selectedPref.get()).intValue();
         ListIterator iterator = state.suggestionSelectorState.options.listIterator(0);
         while (iterator.hasNext()) {
            UrlTemplate option = (UrlTemplate)iterator.next();
            Integer id = option.id;
            CharSequence name = context.getText(option.nameRes);
            int badgeText = option.badgeText;
            int description = option.description;
            DialogSheetUtils.addCheckboxItem(scope, id, name, null, new ThemeOption(badgeText, description, null), null, null, option.id == selectedId, false, null, null, 948);
         }
         // The positive action receives the state, so the chosen option is handled there.
         DialogSheetUtils.setPositiveAction(scope, new ShowAction(14, state));
         return UnitValue.INSTANCE;
      }
      case 27: {
         // Widget restore failure dialog: restart advice, the error type when present, and a
         // contact note, with buttons to restart the launcher or postpone.
         WidgetRestoreException e = (WidgetRestoreException.SystemComponentUnavailable)this.payload;
         DialogScope host = (DialogScope)arg;
         Context context = host.context;
         host.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(context.getText(R.string.please_restart_and_try_again));
         builder.append("\n\n");
         String type = e.type;
         // A null type leaves out both the type text and its trailing blank lines.
         if (type != null) {
            int index = builder.length();
            builder.append(type);
            if (FeatureFlags.monospaceStackTrace) {
               // The span covers exactly the appended type text, from its start offset to that
               // offset plus its length.
               builder.setSpan(new android.text.style.TypefaceSpan("monospace"), index, type.length() + index, 17);
            }
            builder.append("\n\n");
         }
         builder.append(context.getText(R.string.purchase_failed_contact_developer));
         DialogSheetUtils.setMessage(host, builder, 6);
         DialogSheetUtils.addConfirmButton(host, context.getText(R.string.pref_restart_launcher), null, false, false, new BackupWidgetsAction(3, null), 30);
         DialogSheetUtils.addButton(host, context.getText(R.string.button_maybe_later), null, 6);
         return UnitValue.INSTANCE;
      }
      case 28: {
         // Predicate that is true when the widget provider's package name equals the filter's
         // package name.
         WidgetPackageFilter filter = (WidgetPackageFilter)this.payload;
         return Intrinsics.areEqual(((AppWidgetProviderInfo)arg).provider.getPackageName(), filter.packageName);
      }
      default: {
         // Predicate that is true when the weak reference still points to this item; a cleared
         // reference yields null and so does not match a non-null item.
         ObservedItem item = (ObservedItem)this.payload;
         return Intrinsics.areEqual(((WeakReference)arg).get(), item);
      }
      }
   }
}
