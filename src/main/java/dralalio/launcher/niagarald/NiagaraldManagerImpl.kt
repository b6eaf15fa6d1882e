package dralalio.launcher.niagarald

/**
 * The membership account's manager; [listeners] hear of changes to the account. No account
 * server is reached from here, so no change is ever reported.
 */
open class NiagaraldManagerImpl : app.launcher.BillingClient {
    class Listeners {
        val items = ArrayList<Any>()

        fun register(listener: Any) {
            items.add(listener)
        }
    }

    @JvmField
    val listeners = Listeners()
}
