package app.launcher

import kotlinx.coroutines.delay

/**
 * Index 1 is the only variant that is delayed; every other index steps at once.
 */
internal suspend fun delayedSurveyAction(parent: SurveyParent, index: Int) {
    // Variant 1 waits one second before stepping.
    if (index == 1) delay(1000L)
    parent.controller.step()
}
