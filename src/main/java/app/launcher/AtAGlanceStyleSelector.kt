package app.launcher

/**
 * Carries out PatternRules on the at-a-glance styles of [controller]: a Confirm selects the style
 * that its uuid names (the controller persists and applies it); true when the style took effect.
 */
class AtAGlanceStyleSelector(private val controller: AtAGlanceStyleController) : StyleDispatcher {
    override suspend fun invokeWithEffect(rule: PatternRule): Boolean = when (rule) {
        is PatternRule.Confirm -> controller.persistStyle(controller.styleParser.parse(rule.uuid))
    }
}
