package app.launcher

/**
 * Sends the home list back to its home screen (SwitchingContinuation case 8, which reads the list's
 * first entry from [host] and calls [navigateBack] when it is shortcut action 1). Not the at-a-glance
 * style controller: it touches no style.
 */
class AtAGlanceStyleController2(@JvmField val host: HostState) {

    /** Brings the home screen back to the front. */
    fun navigateBack() {
        host.activate()
    }
}
