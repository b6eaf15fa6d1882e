package app.launcher

/** A queued tip whose answer comes from action, run only when the tip is acted on. */
class TipAction(@JvmField val action: suspend () -> Any?) : OnboardingContentProvider

fun EventBus.post(step: OnboardingStep, action: suspend () -> Any?) = post(step, TipAction(action))
