package app.launcher

import java.lang.ref.WeakReference

/** Keeps the launcher host that is attached now, without keeping it alive. */
class HostRegistryImpl {
    private var host: WeakReference<LauncherHost>? = null

    fun attach(host: LauncherHost) {
        this.host = WeakReference(host)
    }

    fun current(): LauncherHost? = host?.get()
}
