package app.launcher

import kotlinx.coroutines.CoroutineScope

/** A section of the home screen: it redraws through its host and runs work in its owner's scope. */
abstract class SectionController(
    @JvmField val dispatcher: SectionHost,
    private val owner: SectionOwner,
) {
    val scope: CoroutineScope get() = owner.scope

    open fun onResume() {}

    open fun onPause() {}
}
