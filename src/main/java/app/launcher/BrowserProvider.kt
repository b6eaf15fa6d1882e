package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the legal pages in the user's browser. */
class BrowserProvider(private val legalInfo: LegalInfo) {
    val browser = Browser()

    inner class Browser {
        fun openPrivacyPolicy(context: Context, onFailure: (Throwable) -> Unit) =
            open(context, legalInfo.privacyPolicyUrl, onFailure)

        fun openTermsOfService(context: Context, onFailure: (Throwable) -> Unit) =
            open(context, legalInfo.termsOfServiceUrl, onFailure)

        private fun open(context: Context, url: String, onFailure: (Throwable) -> Unit) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                onFailure(e)
            }
        }
    }
}
