package app.launcher

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Intents that hand the app's own files to other apps. */
object ShareIntents {
    /**
     * A send intent for file, readable by the receiving app through the app's file provider
     * ("<package>.fileprovider"); text, when given, goes along as the message.
     */
    @JvmStatic
    fun forFile(context: Context, file: File, text: CharSequence?): Intent {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(Intent.ACTION_SEND)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri)
            .apply { if (text != null) putExtra(Intent.EXTRA_TEXT, text) }
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
