package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app with a new message; an attachment goes along as a stream. */
class MailDispatcher {
    fun sendEmail(context: Context, subject: String, body: String, attachment: Uri?) {
        val intent = if (attachment == null) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        } else {
            Intent(Intent.ACTION_SEND).setType("message/rfc822").putExtra(Intent.EXTRA_STREAM, attachment)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body)
        CompatUtils.startActivityOrShowToast(intent, context, null)
    }
}

/** The settings entry that contacts the developers by mail. */
class ContactPreference(@JvmField val dispatcher: MailDispatcher)
