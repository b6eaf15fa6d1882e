package app.launcher

/** Picks an at-a-glance style by its id through the style manager (LauncherSuspendLambda2 kind 6). */
class AtAGlanceStylePicker(val manager: AtAGlanceStyleController)
