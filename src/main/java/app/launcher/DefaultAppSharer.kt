package app.launcher

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation

/** Shares the app's store page through the system's share sheet. */
class DefaultAppSharer(@JvmField val context: Context) {
    /** For the hand-written state machines: opens the share sheet at once, without suspending. */
    fun shareApp(completion: Continuation<*>?): Any? {
        val link = "https://play.google.com/store/apps/details?id=" + context.packageName
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
