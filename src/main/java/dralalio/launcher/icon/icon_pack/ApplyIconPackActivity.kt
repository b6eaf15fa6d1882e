package dralalio.launcher.icon.icon_pack

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.launcher.BaseActivity
import app.launcher.CoroutineBuilders
import app.launcher.IconPackManager
import app.launcher.InstalledIconPackApplier
import app.launcher.LauncherSuspendLambda2
import org.koin.android.ext.android.get

/**
 * The screen an icon pack app opens to apply its pack: it applies the pack named in its intent
 * (the [EXTRA_PACKAGE] extra, else the calling package) through [iconPackApplier] and closes; like
 * the other screens, it closes at once while the terms are not accepted.
 */
open class ApplyIconPackActivity : BaseActivity() {
    /** The applier, made on first use. */
    open val iconPackApplier: Lazy<Any?> = lazy { InstalledIconPackApplier() }

    /** The icons the pack is applied to. */
    open fun iconRepository(): Any? = get<IconPackManager>()

    /** Called once the pack has been applied. */
    open fun onIconPackApplied() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        val packageName = intent?.getStringExtra(EXTRA_PACKAGE) ?: callingPackage
        if (packageName == null) {
            finish()
            return
        }
        CoroutineBuilders.launch(lifecycleScope, null, 0, LauncherSuspendLambda2(this, packageName, null, 4), 3)
    }

    companion object {
        /** The action and extra icon pack apps send. */
        const val ACTION_APPLY_ICON_PACK = "dralalio.launcher.APPLY_ICON_PACK"
        const val EXTRA_PACKAGE = "packageName"
    }
}
