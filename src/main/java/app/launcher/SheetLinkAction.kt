package app.launcher

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** A link under a plan sheet: 0 opens the help pages, 1 switches between the plan and all plans, 2 restores purchases. */
class SheetLinkAction(private val sheet: PurchasePlanSheet, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> sheet.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://help.app.example")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            1 -> {
                PlanViewFlags.showGoBack = !PlanViewFlags.showGoBack
                sheet.updateInfoText()
            }
            else -> {
                val manager = KoinJavaComponent.get<PurchaseManager>(PurchaseManager::class.java)
                manager.scope.launch { manager.restorePurchases() }
            }
        }
    }
}
