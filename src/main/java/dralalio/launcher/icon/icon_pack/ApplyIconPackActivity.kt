package dralalio.launcher.icon.icon_pack

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen an icon pack app opens to apply its pack: it applies the pack named in its intent
 * through [iconPackApplier] and closes.
 */
abstract class ApplyIconPackActivity : AppCompatActivity() {
    /** The applier, made on first use. */
    abstract val iconPackApplier: Lazy<Any?>

    /** The icons the pack is applied to. */
    abstract fun iconRepository(): Any?

    /** Called once the pack has been applied. */
    open fun onIconPackApplied() {
    }
}
