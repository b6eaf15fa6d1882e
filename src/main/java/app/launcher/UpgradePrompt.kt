package app.launcher

import android.view.View
import org.koin.java.KoinJavaComponent

/** Tells that a feature needs the paid version: opens the screen that sells it, as AppDrawerImpl does; [source] says where it was asked for. */
class UpgradePrompt {
    fun show(anchor: View, source: Int) {
        (KoinJavaComponent.get<AppDrawer>(AppDrawer::class.java) as AppDrawerImpl).show(anchor, source)
    }
}
