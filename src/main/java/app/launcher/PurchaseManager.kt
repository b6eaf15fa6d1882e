package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * The in-app purchase state. No store is reached from here: the store answers "not paid", so
 * only the local debug flags can change what is unlocked.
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

    fun refreshPurchases() {
        purchases = emptyList()
    }

    suspend fun consumePurchases() {
        purchases = emptyList()
    }

    suspend fun restorePurchases() {
        refreshPurchases()
    }

    private fun toggle(key: String): Boolean {
        val value = !preferences.getBoolean(key, false)
        preferences.edit().putBoolean(key, value).commit()
        return value
    }
}
