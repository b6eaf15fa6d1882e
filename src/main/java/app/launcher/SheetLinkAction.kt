package app.launcher

import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.java.KoinJavaComponent

/** A link under a plan sheet: 0 opens the help pages, 1 switches between the plan and all plans, 2 restores purchases. */
class SheetLinkAction(private val sheet: PurchasePlanSheet, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> LinkOpener.openUrl(sheet.context, "https://help.app.example")
            1 -> {
                PlanViewFlags.showGoBack = !PlanViewFlags.showGoBack
                // The purchase screen's sheet binds its plans again for the view the link switched to.
                if (sheet is ProPlanSheet) sheet.show() else sheet.updateInfoText()
            }
            else -> {
                // Restoring reads the store's purchases again, then signs in to the account that
                // holds the membership; the account server refuses here, which the user is shown.
                val manager = KoinJavaComponent.get<PurchaseManager>(PurchaseManager::class.java)
                val pro = KoinJavaComponent.get<ProManagerImpl>(ProManagerImpl::class.java)
                manager.scope.launch {
                    manager.restorePurchases()
                    val account = KoinJavaComponent.get<SignInRequest>(SignInRequest::class.java).execute()
                    val restored = account != null && suspendCoroutineUninterceptedOrReturn<Any?> { pro.signIn(ProStatus.LIFETIME, it) } == true
                    if (!restored) withContext(Dispatchers.Main) {
                        Toast.makeText(sheet.context, R.string.error_no_server_connection, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
