/*
 * Routes one four-argument callback to one of several unrelated UI, coroutine and database
 * handlers, chosen once by the fixed caseIndex given at construction. Each branch casts target and
 * the arguments it uses to the types that branch expects, so a caller must pair each index with
 * matching objects or a ClassCastException follows. Branches for insets and padding write straight
 * into views and layout params, the coroutine branches only start work and return at once, and the
 * database branch logs the query before building a cursor.
 */
package app.launcher

import android.content.Intent
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import com.google.android.material.textfield.TextInputLayout
import androidx.constraintlayout.widget.ConstraintLayout

// Four-argument callback that picks one of several handlers by [caseIndex]
// and runs it against the object held in [target].
class DispatchingFunction(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Top padding adds three sources: with inset.top 10, rect top 24 and config
                // topPadding 8 the box gets 42; the bottom ignores the config term.
                val inset = p2 as InsetsPreset
                (target as InsetsHolder).root.findViewById<View>(R.id.system_window_box).let { topPadding ->
                    topPadding.setPadding(
                        topPadding.paddingLeft,
                        inset.top + (p3 as Rect).top + ((target as InsetsHolder).config as LayoutMetricsImpl).topPadding,
                        topPadding.paddingRight,
                        inset.bottom + p3.bottom,
                    )
                }
            }
            1 -> {
                // Starts a coroutine on the holder's job and returns without waiting for it.
                CoroutineBuilders.launch(
                    (target as LauncherHolder).job,
                    null,
                    0,
                    LauncherSuspendLambda2(target, null, 1),
                    3,
                )
            }
            2 -> {
                CoroutineBuilders.launch(
                    (target as SettingsScreen).settingsWrapper,
                    null,
                    0,
                    LauncherSuspendLambda4(target, null, 8),
                    3,
                )
            }
            3 -> {
                (target as QueryLogger).log(QueryWrapper(p4 as SQLiteQuery))
                // The only branch that returns something other than the unit value; the query is
                // logged before the cursor is built, so logging sees every query that reaches
                // here.
                return SQLiteCursor(
                    p2 as SQLiteCursorDriver,
                    p3 as String?,
                    p4,
                )
            }
            4 -> {
                val artist = target as String
                // The end icon shows only while the typed text does not match the stored artist by
                // TextMatcher's rule.
                val inputArtist = p2 as CharSequence
                (p3 as TextInputLayout).setEndIconVisible(
                    !TextMatcher.matches(inputArtist.toString(), artist)
                )
            }
            5 -> {
                val membershipScreen = target as MembershipScreen
                val windowInsets = p2 as WindowInsetsHolder
                // 16 selects the gesture area; the flag off means no inset at all
                val bottomTopPadding = if (AppFlags.useNewInsets) {
                    windowInsets.insetsSource.getStableInsets(16).bottom
                } else {
                    InsetsPreset.EMPTY.bottom
                }
                val guidelineParams = (p1 as View).layoutParams as ConstraintLayout.LayoutParams
                // Reassigning layoutParams asks for a new layout, so it happens only when the
                // guide end really changes.
                if (guidelineParams.guideEnd != bottomTopPadding) {
                    guidelineParams.guideEnd = bottomTopPadding
                    membershipScreen.guidelineBottom.layoutParams = guidelineParams
                }
            }
            6 -> {
                val searchFragment = target as SearchFragment
                val context = searchFragment.context
                // Uri.encode escapes the search text, so "foo bar" becomes foo%20bar and cannot
                // break the query string.
                val marketUri = StringConcat.concat(
                    "market://search?q=",
                    Uri.encode((searchFragment.state as SearchState).text),
                )
                CompatUtils.startActivityOrShowToast(
                    Intent("android.intent.action.VIEW", Uri.parse(marketUri)),
                    context,
                    p2 as View,
                )
            }
            7 -> {
                val dialog = target as DimSheetDialog
                val view = p1 as View
                val windowInsets = p2 as WindowInsetsHolder
                val insetsSource = windowInsets.insetsSource
                val systemInsets = insetsSource.getInsets(7)
                val safeInsetTop = systemInsets.top
                val safeInsetBottom = insetsSource.getStableInsets(8).bottom
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin combines the p4 rect's top with the top system inset, and
                // assigning the params back applies it.
                layoutParams.topMargin = (p4 as Rect).top + safeInsetTop
                view.layoutParams = layoutParams
                val coordinator = dialog.coordinator
                // The larger of the two bottom insets wins, plus 8dp in pixels: insets 40 and 60
                // at density 2.0 give 60 + 16 = 76.
                val paddingBottom = Math.max(systemInsets.bottom, safeInsetBottom) +
                    (8 * dialog.coordinator.resources.displayMetrics.density).toInt()
                coordinator.setPadding(
                    coordinator.paddingLeft,
                    coordinator.paddingTop,
                    coordinator.paddingRight,
                    paddingBottom,
                )
                val sheetHeight = dialog.sheetRoot.height
                val config = dialog.config as LayoutMetricsImpl
                // Peek height is the sheet height minus the computed top padding and the top
                // inset: a 1000 px sheet, padding 100 and inset 50 give 850.
                dialog.sheetBehavior.setPeekHeight(
                    sheetHeight - LayoutMetricsImpl.computeTopPadding(
                        config.context,
                        sheetHeight,
                        safeInsetTop,
                    ) - safeInsetTop
                )
                // Runs only after the peek height has been updated.
                dialog.settleSheet(dialog.canSkipAnimation())
            }
            8 -> {
                CoroutineBuilders.launch(
                    (target as PrivateSpaceItem).adapter,
                    null,
                    0,
                    LauncherSuspendLambda(target, null, 22) as Function2<Any?, Any?, Any?>,
                    3,
                )
            }
            else -> {
                // Every caseIndex outside 0 to 8, negatives included, lands here.
                val gestureController = target as SearchGestureController
                if (!gestureController.isEnabled) {
                    // The query reloads only while the controller is not enabled.
                    gestureController.actionHost.reloadQuery()
                }
            }
        }
        // Unit is returned for every branch except the cursor one.
        return UnitValue.INSTANCE
    }
}
