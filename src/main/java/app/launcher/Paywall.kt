package app.launcher

/** Offers pro to a user who picked a premium item. */
interface Paywall {
    fun showPaywall()
}
