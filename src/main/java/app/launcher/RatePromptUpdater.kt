/*
 * Reacts to Boolean values collected from a flow, with `kind` choosing what each value does. Kind
 * 0 runs the rate-prompt path on `true` and ignores `false`. Any other kind copies the value into
 * the activity's templates and refreshes them only when it differs from the current state. The
 * rate-prompt path returns pooled children, resets the item picker and, if animations are on,
 * waits for a header tint animation to finish. It then clears the area flag and may schedule the
 * rating prompt by a remote-config probability.
 */
package app.launcher

import android.animation.ValueAnimator
import dralalio.launcher.theming.OrganicThemeColors
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.flow.FlowCollector

class RatePromptUpdater(
    private val activity: HomeActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?,
    ) {
        when (kind) {
            // The cast throws ClassCastException if the flow emits null or a non-Boolean.
            0 -> runRatePrompt(value as Boolean)
            else -> {
                val rate = (value as Boolean)
                val templates = activity.templates
                // Writing and refreshing only on a change means repeated equal emissions cause no
                // refresh.
                if (templates.active != rate) {
                    templates.active = rate
                    templates.refresh()
                }
                Unit
            }
        }
    }

    suspend fun runRatePrompt(rate: Boolean) {
        // A `false` value leaves the screen and prompt untouched.
        if (!rate) {
            return
        }
        HiddenItemsFactory.removeChildrenToPool(activity.rootView)
        activity.itemPicker().reset()
        if (AppFlags.animationsEnabled) {
            val isDark = (activity.themeColors() as OrganicThemeColors).isDark
            // The dark theme clamps the primary color into 0.5–0.6, the light theme into 0.7–0.8.
            val range = when (isDark) {
                false -> ValueRange(0.7, 0.8)
                true -> ValueRange(0.5, 0.6)
            }
            val color = HslColor.fromColor(
                (activity.themeColors() as OrganicThemeColors).colorScheme().primary,
            ).limitTo(range).toColor()
            val presenter = SideEffect.scopeOf(activity).resolve(
                ThemePresenter::class,
                null,
                null,
            ) as ThemePresenter
            val animator: ValueAnimator =
                HeaderViewFactory.createTintAnimator(activity, activity.rootView, presenter, color)
            // Suspends until the tint animation ends, so the flag reset and scheduling below
            // happen after it.
            AnimatorAwait.awaitEnd(animator)
        }
        val helper = activity.areaWrapper() as MutableAreaWrapper
        helper.flag.update(null, false)
        val func = activity.ratePrompt
        val prefsJson = activity.remoteConfig
        val probability = TextAppearanceWrapper.getDouble(prefsJson, "rate_prompt_themes_probability")
        val delayMs = TimeSpans.of(300, TimeScale.MILLISECONDS)
        val prompt = func as DefaultRatePromptManager
        // Schedule the rating prompt with the configured probability
        if (!prompt.hasBeenShown() && probability > 0.0 &&
            RandomSource.DEFAULT.random().nextDouble() <= probability
        ) {
            SideEffect.start(
                prompt.scope,
                null,
                0,
                DelayedAction(2, delayMs, null, prompt),
                3,
            )
        }
    }
}
