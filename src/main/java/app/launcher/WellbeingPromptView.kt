package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup

/** The prompt that invites the user to join the wellbeing initiative. */
class WellbeingPromptView(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val initiative: Initiative,
) {
    @JvmField var dismissed = false

    /** The initiative the prompt invites to: asks the user, and joins it. */
    interface Initiative {
        suspend fun showJoinPrompt(text: String): Any?
        fun join()
    }

    companion object {
        /** Takes the prompt's view off the screen. */
        @JvmStatic
        fun removePrompt(prompt: WellbeingPromptView, view: View) {
            prompt.dismissed = true
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
