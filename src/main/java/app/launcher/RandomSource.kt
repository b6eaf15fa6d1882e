package app.launcher

import kotlin.random.Random

/** Where the app's random picks get their numbers. */
class RandomSource(private val source: Random) {
    fun random(): Random = source

    companion object {
        @JvmField
        val DEFAULT = RandomSource(Random.Default)
    }
}
