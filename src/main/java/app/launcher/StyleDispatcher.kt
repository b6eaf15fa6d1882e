package app.launcher

/** Carries out a PatternRule on the at-a-glance styles; true when it took effect. */
fun interface StyleDispatcher {
    suspend fun invokeWithEffect(rule: PatternRule): Boolean
}
