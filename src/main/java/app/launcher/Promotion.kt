package app.launcher

/** An offer for pro that the home screen shows as a card; NONE when there is no offer. */
data class Promotion(
    @JvmField val title: String,
    @JvmField val discountPercent: Int,
    @JvmField val expiresAt: Long,
) {
    val isActive: Boolean get() = discountPercent > 0 && expiresAt > System.currentTimeMillis()

    companion object {
        @JvmField val NONE = Promotion("", 0, 0L)
    }
}
