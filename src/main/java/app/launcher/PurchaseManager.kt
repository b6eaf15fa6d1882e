package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The in-app purchase state: [purchases] holds the products the store (BillingManager) last
 * reported owned. Owning a product alone unlocks nothing: the account server must sign in with it,
 * and it refuses here. The secret commands' debug toggles only store their flags: nothing reads
 * them, so they unlock nothing either.
 */
class PurchaseManager(
    private val preferences: SharedPreferences,
    val scope: CoroutineScope,
) {
    var purchases: List<String> = emptyList()
        private set

    fun toggleTestPurchase(): Boolean = toggle("dralalio.launcher.key.TEST_PURCHASE")

    fun toggleLocalPro(): Boolean = toggle("dralalio.launcher.key.LOCAL_PRO")

    fun toggleLifetimeFlag(): Boolean = toggle("dralalio.launcher.key.LIFETIME_PRO")

    /** Flips the purchase flags together; null when they disagree and can't be flipped as one. */
    fun togglePurchaseFlags(): Boolean? {
        val local = preferences.getBoolean("dralalio.launcher.key.LOCAL_PRO", false)
        val lifetime = preferences.getBoolean("dralalio.launcher.key.LIFETIME_PRO", false)
        if (local != lifetime) return null
        preferences.edit()
            .putBoolean("dralalio.launcher.key.LOCAL_PRO", !local)
            .putBoolean("dralalio.launcher.key.LIFETIME_PRO", !local)
            .commit()
        return !local
    }

    /** Reads the store's purchases again, in the background. */
    fun refreshPurchases() {
        scope.launch { readStore() }
    }

    suspend fun consumePurchases() {
        purchases = emptyList()
    }

    /** Restoring reads the store's purchases again; the sign-in with them follows (SignInRequest). */
    suspend fun restorePurchases() {
        readStore()
    }

    private suspend fun readStore() {
        val billing = KoinJavaComponent.get<BillingManager>(BillingManager::class.java)
        billing.refreshPurchases()
        purchases = billing.purchases.flatMap { it.products }
    }

    private fun toggle(key: String): Boolean {
        val value = !preferences.getBoolean(key, false)
        preferences.edit().putBoolean(key, value).commit()
        return value
    }
}
