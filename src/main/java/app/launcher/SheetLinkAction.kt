package app.launcher

import android.view.View
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.niagarald.LauncherApp
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.java.KoinJavaComponent

/**
 * A link under a plan sheet: 0 opens the help pages, 1 switches between the plan and all plans, 2 restores
 * purchases; a refused restore offers the membership-issue mail.
 */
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
                        // The support sheet (BindingDispatcher 20) offers the mail: its Contact us drafts it.
                        val refusal = ServerConnectionException(sheet.context.getString(R.string.error_no_server_connection))
                        ActionRunner.run(sheet.context) { scope: Any? ->
                            BindingDispatcher(20).invoke(scope)
                            (scope as DialogScope).setOnDismiss({ _: Any?, closedWith: Any? ->
                                if (closedWith == ThemeResult.POSITIVE) manager.scope.launch(Dispatchers.Main) { mail(view, refusal) }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * The membership-issue mail (SupportMailComposer.composeReport) with the services that ServiceBundle
     * holds: the account's link, the preferences, the store's purchases and the error reporter.
     */
    private suspend fun mail(view: View, cause: Exception) {
        val services = KoinJavaComponent.get<b.ServiceBundle>(b.ServiceBundle::class.java)
        services.shortcuts.composeReport(sheet.context, view, services.database as PrefsHolder, cause,
            (services.context as LauncherApp).getLink(), null, services.appSettings, services.iconLoader)
    }
}
