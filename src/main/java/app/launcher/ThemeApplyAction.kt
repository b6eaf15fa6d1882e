package app.launcher

/** One application of theme by applier, as the effects see it. */
class ThemeApplyAction(@JvmField val applier: ThemeApplier, @JvmField val theme: SizeKey)
