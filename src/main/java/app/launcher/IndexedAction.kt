package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View

/** A link action chosen by index. 16: the account line of a plan sheet, which opens the store's page to manage the membership. */
class IndexedAction(private val index: Int, private val owner: Any?, private val arg: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            16 -> (owner as BaseSheet).context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> throw IllegalStateException("unknown action $index")
        }
    }
}
