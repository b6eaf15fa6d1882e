/*
 * Drafts a membership support e-mail and opens an e-mail client to send it. composeReport fetches
 * the purchases and resolves them with the call state, then writes the error trace, device
 * details, stored IDs and license source. It then lists the purchases, splitting out the affected
 * one when it is given, and finishes by calling sendEmail. sendEmail chooses the recipient address
 * from settings and hands a SENDTO intent to CompatUtils.startActivityOrShowToast.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.niagarald.LauncherApp

/**
 * Drafts the "membership issue" support e-mail. Builds a body with the error,
 * device info, the user's IDs and purchases and hands it to an e-mail client.
 */
class SupportMailComposer(
    val application: LauncherApp,
    val settings: SettingsStore
) {

    suspend fun composeReport(
        context: Context,
        anchorView: View,
        prefs: PrefsHolder,
        cause: Exception,
        membership: Link?,
        affectedItem: MemberInfo?,
        purchaseSource: PurchaseSource,
        callState: CallState?
    ) {
        // purchaseSource must be a PurchaseProvider, because any other implementation makes this
        // cast throw a ClassCastException.
        val purchases = (purchaseSource as PurchaseProvider).fetchPurchases()
        // If LazyFactory.resolve yields null, no mail is drafted and the method returns without
        // any message.
        val recipientNeeded: Collection<MemberDescriptor> = LazyFactory.resolve(purchases, callState) ?: return
        val subject = context.getString(R.string.membership_issue_mail_subject)
        val body = newBuilderOf("Hey,\n\n")
        if (affectedItem != null) {
            body.append("I can't access my purchased item and get the following error:\n")
        } else {
            body.append("I don't have access to my membership and get the following error:\n")
        }
        body
                .append(DimenCompat.stackTraceOf(cause, null, 3))
                .append("\n\n")
                .append(HashUtil.concatFive("I'm using Niagara Launcher v1.16.11 on a ",
                        DeviceBrandChecker.brand(),
                        " device which runs Android ",
                        DeviceBrandChecker.androidVersion(), "."))
                .append('\n')
        // Each ID falls back to the literal "none" when it is absent, so all three ID lines always
        // appear in the body.
        val crashlyticsUserId =
                prefs.settings.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null)
        body.append("My crash user id is " + (crashlyticsUserId ?: "none") + ".").append('\n')
        body.append("My internal Niagara ID is " + (membership?.id ?: "none") + ".").append('\n')
        body.append("My Pro license source is " + (membership?.source() ?: "none") + ".")
                .append("\n\n")
        if (affectedItem != null) {
            // The affected purchase is listed on its own; the list below holds only the others.
            body.append("My affected Google Play purchase:\n")
            body.append(affectedItem.describe())
            body.append('\n')

            // Purchases whose name equals the affected product id are dropped. For example, if
            // recipientNeeded holds A and B and the affected productId is A, only B is listed as
            // another purchase.
            val otherPurchases = mutableListOf<MemberDescriptor>()
            for (recipient in recipientNeeded) {
                if (recipient.name != affectedItem.productId()) {
                    otherPurchases.add(recipient)
                }
            }
            body.append('\n')
            if (otherPurchases.isEmpty()) {
                body.append("I don't have any other Google Play purchases.\n")
            } else {
                body.append("My other Google Play purchases:\n")
                // This branch formats entries with PurchaseFormatter, while the branch with no
                // affected item uses ItemFormatter. In both, entries are separated by a blank
                // line.
                body.append(otherPurchases.joinToString("\n\n", transform = PurchaseFormatter.formatPurchase))
                body.append('\n')
            }
        } else {
            if (recipientNeeded.isEmpty()) {
                body.append("Niagara Launcher could not find any Google Play purchases.\n")
            } else {
                body.append("My Google Play purchases:\n")
                body.append(recipientNeeded.joinToString("\n\n", transform = ItemFormatter.formatItem))
                body.append('\n')
            }
        }
        sendEmail(context, subject, body, anchorView)
    }

    fun sendEmail(context: Context, subject: String, body: CharSequence?, anchorView: View) {
        val intent = Intent(Intent.ACTION_SENDTO)
        val supportEmailPro: String? = settings.getString("support_email_pro")
        val supportEmail: String? = settings.getString("support_email")
        // Pro users get the pro address when one is configured.
        val recipient: String =
            if ((application as LauncherApp).entitlements().isPro && supportEmailPro != null) {
                supportEmailPro
            } else {
                supportEmail ?: context.getString(R.string.fallback_support_mail_address)
            }
        // The bare mailto: URI limits ACTION_SENDTO to e-mail apps, and the actual address travels
        // in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        CompatUtils.startActivityOrShowToast(intent, context, anchorView)
    }
}
