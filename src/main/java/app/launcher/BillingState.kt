package app.launcher

/** The user's purchases as the premium features see them: premium follows the pro state. */
class BillingState(private val proManager: ProManagerImpl) {
    class PremiumState(@JvmField val isPremium: Boolean)

    fun premiumState(): PremiumState = PremiumState(proManager.isPro)
}
