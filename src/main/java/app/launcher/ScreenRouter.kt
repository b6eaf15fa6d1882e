package app.launcher

/** Opens settings pages on a screen host (task 17). */
object ScreenRouter {
    @JvmStatic
    fun show(host: ScreenHost, request: PageRequest): Any? {
        host.navigate(Destination.SETTINGS, request.toArgs())
        return Unit
    }
}
