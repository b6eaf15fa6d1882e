package app.launcher

import java.io.Serializable
import java.util.UUID

/** The id of a wallpaper the user made; kept in saved state, so it is Serializable. */
data class UserWallpaperId(@JvmField val value: String) : Serializable {
    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun random(): UserWallpaperId = UserWallpaperId(UUID.randomUUID().toString())
    }
}
