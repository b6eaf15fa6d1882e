package app.launcher

import android.content.Intent
import android.os.Parcelable

/**
 * The backup sheet's item actions (ActionDispatcher3 body 24), with the sheet as [builder]:
 * [kind] 7 shares the backup file, 8 uploads it to one of the cloud storage apps.
 */
class IndexedPairCallback(
    @JvmField val kind: Int,
    @JvmField val value: Any?,
    @JvmField val builder: Any?,
) : Callback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val sheet = builder as SheetBuilder
        val chooser = when (kind) {
            7 -> Intent.createChooser(value as Intent, null)
            8 -> {
                val intents = value as List<*>
                Intent.createChooser(intents[0] as Intent, null).putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    intents.drop(1).map { it as Parcelable }.toTypedArray())
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        sheet.context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The sheet does not close by itself (autoDismiss is off), so the item closes it.
        sheet.dismiss()
        return Unit
    }
}
