package app.launcher

import kotlin.coroutines.Continuation

/**
 * Loads the current pro offer and registers its card. The offers come from the vendor's server,
 * which is not reached here, so the loader gives Promotion.NONE unless one is supplied.
 */
class PromotionController(
    @JvmField val loader: Loader,
    @JvmField val registry: CardRegistry,
) {
    @JvmField var promotion: Promotion = Promotion.NONE

    /** Loads the offer; returns a Promotion or COROUTINE_SUSPENDED. */
    fun interface Loader {
        fun load(continuation: Continuation<Any?>): Any?
    }

    /** The home screen's cards, by type. */
    fun interface CardRegistry {
        fun register(type: CardType, controller: Any)
    }

    companion object {
        /** Shows the current offer in activity; without an active offer nothing is shown. */
        @JvmStatic
        fun showPromotion(controller: PromotionController, activity: android.app.Activity, continuation: Continuation<Any?>): Any? {
            if (controller.promotion.isActive) {
                activity.startActivity(android.content.Intent(activity, dralalio.launcher.purchase.ui.PurchaseProActivity::class.java))
            }
            return Unit
        }
    }
}
