package dralalio.launcher.niagarald

import android.content.Context
import android.content.SharedPreferences
import app.launcher.Link
import dralalio.launcher.util.exception.HttpException
import java.net.HttpURLConnection

/**
 * The membership account: its licence, its link to the account server and what it entitles to.
 * No account server is reached from here: the licence is never valid, no account is linked,
 * nothing is entitled and every request to the server is refused.
 */
class LauncherApp(@JvmField val app: Context, @JvmField val preferences: SharedPreferences) {

    class License(@JvmField val valid: Boolean)

    class Entitlements(@JvmField val isPro: Boolean)

    fun getLicense(): License = License(false)

    fun getLink(): Link? = null

    fun entitlements(): Entitlements = Entitlements(false)

    suspend fun dispatch(request: Any?): Any? = throw HttpException(HttpURLConnection.HTTP_FORBIDDEN, null)
}
