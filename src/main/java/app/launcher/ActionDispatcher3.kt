/*
 * Routes each call to one of many unrelated callbacks, chosen by caseIndex and fed the
 * capturedValue bound at construction plus the call argument p1. Each branch first casts
 * capturedValue and p1 to the types it expects, so a wrong pairing of index and values fails with
 * a ClassCastException only when invoked, not when the object is built. Many branches fill a
 * DialogScope or SheetBuilder with text, buttons and items, handing later work to other indexed
 * helper objects that receive the same captured value. Others set a flag, write a preference or
 * launch a coroutine. The result is Unit for builder branches, a Boolean for dismiss and toggle
 * handlers, or whatever a delegated call returns.
 */
package app.launcher

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.niagarald.NiagaraSettings
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.theming.ThemeSettings
import dralalio.launcher.themes.ArtistInformation
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.Callable
import kotlinx.serialization.KSerializer

/**
 * Runs one of several small callbacks, chosen by [caseIndex], against [capturedValue].
 */
class ActionDispatcher3(val caseIndex: Int, val capturedValue: Any?) : Function1<Any?, Any?> {
    /**
     * Any caseIndex outside 0 through 28, negatives included, falls to the final else branch, so
     * an unexpected index dismisses the most-used tutorial instead of failing.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Comparing by identity lets a collection that contains itself print a placeholder
            // instead of recursing through its own toString; a null p1 yields the text null.
            0 -> return if (p1 === capturedValue) "(this Collection)" else p1.toString()
            1 -> {
                AddItemActivity.setUpDialog(capturedValue as AddItemActivity, p1 as DialogScope)
                return Unit
            }
            2 -> {
                val value = capturedValue as FavoritesPanel
                val ctx = p1 as DialogScope
                ctx.setMessage(StyledTexts.titledMessage(ctx.context, R.string.dialog_no_favorites_title, ctx, R.string.add_to_favorites_explanation), 6)
                ctx.setPositiveButton(ctx.context.getText(R.string.dialog_no_favorites_positive), null, false, false, null, 62)
                // Only the negative button gets a handler, a suspend action bound to the panel;
                // the positive button is given null as its handler.
                ctx.setNegativeButton(ctx.context.getText(R.string.dialog_no_favorites_negative), IndexedSuspendAction(value, null, 0), 2)
                return Unit
            }
            3 -> {
                val owner = capturedValue as LoadingOwner
                val ctx = p1 as DialogScope
                ctx.setTitle(ctx.context.getText(R.string.loading))
                // The loading task is attached before startLoading is called, so the dialog
                // already holds the task when loading begins.
                ctx.setLoadingTask(IndexedSuspendTask(owner, null, 1))
                ctx.startLoading()
                return Unit
            }
            4 -> {
                val style = capturedValue as dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness
                val layers = p1 as PrimitiveComposer
                // BOLD adds the same first primitive as THIN and then a second one with a larger
                // ratio and a nonzero last argument, so a bold outline is THIN plus one extra
                // layer; any other value adds nothing.
                when (style) {
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness.BOLD -> { layers.addPrimitiveIfAllowed(0.2f, 1, 0); layers.addPrimitiveIfAllowed(0.3f, 1, 150) }
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness.THIN -> layers.addPrimitiveIfAllowed(0.2f, 1, 0)
                }
                return Unit
            }
            5 -> {
                val style = capturedValue as dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness
                val layers = p1 as PrimitiveComposer
                // Same layering as the Outline case, applied to the chroma outline's own Thickness
                // type.
                when (style) {
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness.THIN -> layers.addPrimitiveIfAllowed(0.2f, 1, 0)
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness.BOLD -> { layers.addPrimitiveIfAllowed(0.2f, 1, 0); layers.addPrimitiveIfAllowed(0.3f, 1, 150) }
                }
                return Unit
            }
            6 -> {
                val style = capturedValue as dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness
                val layers = p1 as PrimitiveComposer
                // Same layering again, for the Material thickness setting.
                when (style) {
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness.BOLD -> { layers.addPrimitiveIfAllowed(0.2f, 1, 0); layers.addPrimitiveIfAllowed(0.3f, 1, 150) }
                    dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness.THIN -> layers.addPrimitiveIfAllowed(0.2f, 1, 0)
                }
                return Unit
            }
            7 -> {
                val tip = capturedValue as VotingResultsTip
                // Stores the dismissal under a fixed preference key and returns true to report the
                // tip as handled.
                ActionDispatcher.putBooleanPref(tip.prefs, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                return true
            }
            8 -> {
                val tip = capturedValue as VotingTip
                ActionDispatcher.putBooleanPref(tip.prefs, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                return true
            }
            9 -> {
                val holder = capturedValue as FilterStateHolder
                // p1 must be a Set, and its elements are not checked. The new snapshot copies
                // every other field from the current FilterState, so only the selected paths
                // change.
                val selectedPaths = p1 as Set<*>
                val state = holder.state as FilterState
                holder.selection = SelectionSnapshot(selectedPaths, state.source, state.sortOrder, state.grouping, state.query,
                    state.filter, state.mode, state.options, state.layout, state.extras)
                return Unit
            }
            10 -> {
                val information = capturedValue as ArtistInformation
                val host = p1 as DialogScope
                val context = host.context
                host.setTitle(context.getText(R.string.artist_credits_title))
                // The content callback gets the same ArtistInformation, so the signature view is
                // built from the artist this dialog describes.
                host.setContent(R.layout.dialog_content_artist_signature, IndexedCallback(4, information))
                host.setMessage(
                    SpanFormatter.format(context, R.string.artist_credits_designed_by_message,
                        IndexedFormatter(3, information.name)), 6)
                // Without a website URL no positive button is added, leaving Close as the only
                // button.
                if (information.websiteUrl != null) {
                    host.setPositiveButton(context.getText(R.string.artist_credits_see_more_button),
                        null, false, false, IndexedSuspendClick(information, null, 0), 30)
                }
                host.setNegativeButton(context.getText(R.string.button_close), null, 6)
                return Unit
            }
            11 -> {
                val activity = capturedValue as NavigationActivity
                val navigator = activity.navigator() as BackNavigator

                // A false result from popBackStack means nothing was popped. The activity then
                // gets a chance to handle back itself, and it finishes only if that fallback also
                // returns false.
                if (!navigator.popBackStack(inclusive = true, animated = activity.isBackAnimated())) {
                    if (!activity.handleBackFallback()) activity.finish()
                }
                return Unit
            }
            12 -> {
                val activity = capturedValue as HideAppsScreen
                val ctx = p1 as DialogScope
                ctx.setMessage(StyledTexts.titledMessage(ctx.context, R.string.hide_apps_optimize_app_list, ctx, R.string.hide_apps_explanation_v2), 6)
                ctx.setPositiveButton(ctx.context.getText(R.string.hide_apps_title), null, false, false, null, 62)
                ctx.setNegativeButton(ctx.context.getText(R.string.button_cancel), IndexedSuspendAction(activity, null, 1), 2)
                // Dismissal is hooked separately from the negative button, so closing the dialog
                // in any way reaches the activity's callback.
                ctx.setOnDismiss(IndexedCallback(5, activity))
                return Unit
            }
            13 -> {
                val dialog = capturedValue as TipCard
                // The card passes itself to its own onDismiss handler; true is returned afterwards
                // whatever that handler did.
                dialog.onDismiss.invoke(dialog)
                return true
            }
            14 -> {
                val task = capturedValue as Callable<*>
                // Ignores p1 and returns the Callable's result directly. Any exception thrown by
                // call propagates to the caller.
                return task.call()
            }
            15 -> {
                (capturedValue as SheetOwner).fill(p1 as SheetBuilder)
                return Unit
            }
            16 -> {
                val sheet = capturedValue as AppOptionsSheet
                val host = p1 as DialogScope
                val context = host.context
                host.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
                host.setMessage(
                    context.getString(R.string.app_options_edit_icon_or_name_explanation_v2,
                        sheet.app.label),
                    6)
                host.setPositiveButton(context.getText(R.string.button_show_me_how), null, false, false, null, 62)
                return Unit
            }
            17 -> {
                ActionDispatcher.putBooleanPref((capturedValue as DiscoverySurvey).prefs, "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", true)
                return true
            }
            18 -> {
                val job = capturedValue as ReadJob
                val timeZone: TimeZone = TimeZones.current
                // Marks the read job as failed through its hadError flag; this branch returns
                // nothing else.
                job.hadError = true
                return Unit
            }
            19 -> { (capturedValue as WriteJob).hadError = true; return Unit }
            20 -> return (capturedValue as TransactionHandler).handle(p1 as StateTransaction)
            21 -> {
                val request = capturedValue as StateUpdateRequest
                val transaction = p1 as StateTransaction
                // The current entry for the request key is read from the transaction snapshot and
                // edited through a builder. The changes are written back only by
                // transaction.update below.
                val next = (transaction.snapshot.get(request.key) as StateEntry).toBuilder()
                val tokenSource = request.tokenProvider.get()
                // Example: flags 0x0005 with enabled false become 0x1005. With enabled true,
                // 0x1005 becomes 0x0005, and all other bits are kept either way.
                val enabled = request.enabled
                // 0x1000 marks the entry as disabled.
                next.flags = if (!enabled) next.flags or 0x1000 else next.flags and 0x1000.inv()
                next.token = tokenSource.token
                transaction.update(next)
                return Unit
            }
            22 -> {
                val item = capturedValue as PricingOverviewRequest
                val builder = p1 as UrlBuilder
                // Base URL settings are applied before the two path segments are appended, so the
                // path ends in external-purchases/pricing, followed by the query.
                ApiUrls.configure(builder, true)
                builder.appendPath("external-purchases")
                builder.appendPath("pricing")
                val format = QueryFormat.Default
                val serializer: KSerializer<PricingOverviewRequest> = PricingOverviewRequest.serializer()
                val encoder = QueryMapEncoder(format)
                // The request is serialized into a flat map by the query encoder. Each map entry
                // then becomes one query parameter, in the map's insertion order, with every key
                // and value cast to String.
                encoder.encodeSerializableValue(serializer, item)
                (encoder.map as LinkedHashMap<*, *>).forEach { (key, value) -> builder.addQueryParameter(key as String, value as String) }
                return Unit
            }
            23 -> {
                val config = capturedValue as PreferenceToggle
                val isChecked = p1 as Boolean
                val pref = config.state as ToggleState

                // Only an off-to-on change on a toggle that needs confirmation is intercepted: a
                // coroutine is launched and false is returned, so the switch is not accepted yet.
                // Example: checked false, isChecked true and requiresConfirmation true gives
                // false; turning a toggle off always returns true.
                if (pref.checked != isChecked && pref.requiresConfirmation && isChecked) {
                    CoroutineBuilders.launch(config.scope, null, 0, IndexedCoroutineBlock(config, null, 3), 3)
                    return false
                }
                return true
            }
            24 -> {
                val f = capturedValue as File
                val action = p1 as SheetBuilder
                action.expanded = true
                action.setHeaderTitle(action.context.getText(R.string.share_backup), null)
                action.tag = "BACKUP"
                action.iconRes = R.drawable.ic_ip_act_share
                action.showHeaderIcon = true
                // Each item gets a fresh Any as its first argument, so no two items share that
                // identity object.
                action.addInfoItem(Any(),
                    action.context.getText(R.string.backup_share_dialog_keep_it_private_title),
                    action.context.getText(R.string.backup_share_dialog_keep_it_private_description),
                    action.icon(R.drawable.ic_ip_act_shield), null, false, 880)
                action.addHeader(action.context.getText(R.string.header_actions))
                // The same share intent drives the plain share item and also the package-pinned
                // copies built for upload below.
                val shareIntent = ShareIntents.forFile(action.context, f, null)
                action.addActionItem(Any(),
                    action.context.getText(R.string.share_backup),
                    action.context.getText(R.string.share_backup_description),
                    action.icon(R.drawable.ic_ip_act_share),
                    IndexedPairCallback(7, shareIntent, action), 448)
                // Only activities that match the default category are listed. Each one whose
                // package is in the fixed set of five packages gets its own copy of the share
                // intent, pinned to that package.
                val shareTargets = action.context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                val uploadIntents = shareTargets.mapNotNull { resolve ->
                    val packageName = resolve.activityInfo.packageName
                    if (setOf("com.google.android.apps.docs", "com.microsoft.skydrive", "me.proton.android.drive",
                            "mega.privacy.android.app", "com.nextcloud.client").contains(packageName)
                    ) Intent(shareIntent).apply { setPackage(packageName) } else null
                }.filterTo(ArrayList()) { true }
                // The upload item appears only if at least one of those packages can receive the
                // share; for example, one match gives a list holding a single intent.
                if (uploadIntents.isNotEmpty()) {
                    action.addActionItem(Any(),
                        action.context.getText(R.string.upload_backup),
                        action.context.getText(R.string.upload_backup_description),
                        action.icon(R.drawable.ic_ip_cat_cloud_storage),
                        IndexedPairCallback(8, uploadIntents, action), 448)
                }
                action.autoDismiss = false
                action.setCancelButton(action.context.getText(R.string.button_cancel), null)
                return Unit
            }
            25 -> {
                val binding = capturedValue as IntroVideoFragment
                // p1 is a cue name. Any cue not listed falls to else and does nothing.
                when (p1 as String) {
                    "terms_in" -> {
                        CoroutineBuilders.launch(binding.scope, null, 0, IndexedCoroutineStep(1, null, binding), 3)
                        return Unit
                    }
                    "caption_1_in" -> {
                        // The first caption starts half its own height lower and fully
                        // transparent. It then fades in over 1250 ms while sliding back into place
                        // over 2000 ms.
                        binding.caption!!.apply { translationY = height * 0.5f; alpha = 0f; animate().alpha(1f).setDuration(1250L).setInterpolator(Interpolators.FADE_IN); animate().translationY(0f).setDuration(2000L).setInterpolator(Interpolators.EMPHASIZED) }
                        return Unit
                    }
                    "caption_2_in" -> {
                        with(binding.caption as TextView) {
                            setText(R.string.introduction_video_caption_new_home_screen)
                            // The second caption gets new text and is re-anchored to a different
                            // guideline. It appears in place with a fade only, without the slide.
                            binding.caption?.apply { layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { topToTop = R.id.guideline_video_bottom_big_phone_2 } }
                            translationY = 0f
                            alpha = 0f
                            animate().alpha(1f).setDuration(1250L).setInterpolator(Interpolators.EMPHASIZED)
                        }
                        return Unit
                    }
                    "caption_1_out", "caption_2_out" -> {
                        // Both out cues share one 1000 ms fade-out.
                        with(binding.caption!!) { animate().alpha(0f).setDuration(1000L).setInterpolator(Interpolators.FADE_OUT) }
                        return Unit
                    }
                    "haptics_tick" -> { (binding.haptics() as VibratorHaptics).tick(binding.hapticsTarget); return Unit }
                    "haptics_spin" -> { (binding.spinEffect.value as HapticEffect).perform(binding.hapticsTarget); return Unit }
                    "haptics_bump" -> { (binding.haptics() as VibratorHaptics).compose(3, HapticComposition(22)).perform(binding.hapticsTarget); return Unit }
                    "haptics_appear" -> { (binding.haptics() as VibratorHaptics).compose(3, HapticComposition(26)).perform(binding.hapticsTarget); return Unit }
                    else -> return Unit
                }
            }
            26 -> {
                val adapter = capturedValue as GlobalSettingsPage
                val action = p1 as SheetBuilder
                action.autoDismiss = false
                action.setHeaderTitle(action.context.getText(R.string.pref_global_settings), null)
                action.addDescription(action.context.getText(R.string.pref_global_settings_description), false, 14)
                val formatter = adapter.colorModeFormatter as ColorModeFormatter
                val themeSettings = formatter.settings as ThemeSettings
                // The summary starts as the described color mode. When black-as-dark is on, that
                // setting's label is joined to it through the middot concatenation string, so one
                // row reports both settings.
                var colorModeSummary: CharSequence = formatter.describe(themeSettings.colorMode())
                if (themeSettings.useBlackAsDark) {
                    val formatterContext = formatter.context
                    colorModeSummary = formatterContext.getString(R.string.concatenation_middot, colorModeSummary,
                        formatterContext.getText(R.string.pref_use_black_as_dark_theme))
                }
                action.addActionItem(Any(),
                    action.context.getText(R.string.pref_background_color_mode),
                    colorModeSummary,
                    action.icon(R.drawable.ic_ip_act_dark_theme),
                    IndexedCallback(14, adapter), 464)
                // The status-bar switch shows as checked only when the device reports a cutout and
                // the hide preference is true; without a cutout it always starts off.
                action.addSwitchItem(Any(),
                    action.context.getText(R.string.pref_hide_status_bar),
                    null,
                    action.icon(R.drawable.ic_ip_act_eye_crossed),
                    IndexedToggleCallback(1, adapter, action),
                    (adapter.launcherSettings as NiagaraSettings).cutoutInfo().hasCutout && (adapter.hideStatusBar.read() as Boolean),
                    292)
                // This switch and the next two are told apart only by the index (0, 1 or 2) passed
                // to SettingToggleCallback.
                action.addSwitchItem(Any(),
                    action.context.getText(R.string.pref_hide_scrollbar),
                    action.context.getText(R.string.pref_hide_scrollbar_description_v2),
                    action.icon(R.drawable.ic_ip_act_eye_crossed),
                    SettingToggleCallback(adapter, 0), adapter.hideScrollbar.isEnabled(), 416)
                action.addSwitchItem(Any(),
                    action.context.getText(R.string.pref_hide_favorites_labels_v2),
                    action.context.getText(R.string.pref_hide_favorites_labels_summary_v3),
                    action.icon(R.drawable.ic_ip_act_eye_crossed),
                    SettingToggleCallback(adapter, 1), adapter.hideFavoritesLabels.read() as Boolean, 416)
                // The tint-wallpaper switch is left out entirely when WallpaperSupport reports a
                // restriction.
                if (!WallpaperSupport.isRestricted()) {
                    action.addSwitchItem(Any(),
                        action.context.getText(R.string.pref_tint_wallpaper),
                        action.context.getText(R.string.pref_tint_wallpaper_summary_v2),
                        action.icon(R.drawable.ic_ip_act_wallpaper),
                        SettingToggleCallback(adapter, 2), adapter.tintWallpaper.read() as Boolean, 416)
                }
                return Unit
            }
            27 -> { VibratorHaptics.populateSheet(capturedValue as Vibrator, p1 as SheetBuilder); return Unit }
            28 -> {
                val willHandle = capturedValue as RecentsGestureHint
                val ctx = p1 as DialogScope
                ctx.setMessage(StyledTexts.titledMessage(ctx.context, R.string.samsung_recent_gesture_title, ctx, R.string.samsung_recent_gesture_description), 6)
                // Only a positive button is set, and its suspend action is bound to the hint
                // object.
                ctx.setPositiveButton(ctx.context.getText(R.string.button_i_understand), null, false, false, IndexedSuspendAction(willHandle, null, 7), 30)
                return Unit
            }
            else -> {
                // Clears the in-memory showing flag and persists false under the show key, so the
                // current state and the stored preference agree.
                val tutorial = capturedValue as MostUsedTutorial
                tutorial.isShowing = false
                ActionDispatcher.putBooleanPref(tutorial.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
                return true
            }
        }
    }
}
