package dralalio.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.launcher.BillingLauncher
import app.launcher.BillingManager
import app.launcher.BillingState
import app.launcher.ProManagerImpl
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** J36: the settings' pro entry leads to the purchase screen; a purchase starts there, but billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class J36ProPurchaseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Host.startProviders(app)
    }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theProEntryOpensThePurchaseScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        var entry: View = find(settings.window.decorView, "Get more out of your home screen with Pro.")!!
        while (!entry.isClickable) entry = entry.parent as View
        entry.performClick()
        ShadowLooper.idleMainLooper()
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStartedPurchaseLeavesProLocked() {
        val koin = GlobalContext.get()
        val screen = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        BillingLauncher.launchPurchase(screen, "pro_lifetime")
        assertTrue(screen.purchaseFlow.started)

        val pro = koin.get<ProManagerImpl>(ProManagerImpl::class)
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { pro.refresh(true, it) } }
        assertFalse(pro.isPro)
        assertFalse(koin.get<BillingState>(BillingState::class).premiumState().isPremium)
        val store = koin.get<BillingManager>(BillingManager::class)
        runBlocking { store.refreshPurchases() }
        assertTrue(store.purchases.isEmpty())
    }
}
