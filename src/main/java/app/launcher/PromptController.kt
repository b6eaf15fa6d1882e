package app.launcher

/** Shows the prompt that asks to make this app the default home app. */
interface PromptController {
    fun showPrompt(force: Boolean)
}
