package dralalio.launcher.niagarald

import android.content.Context
import android.content.SharedPreferences
import app.launcher.Link
import dralalio.launcher.util.exception.HttpException
import java.net.HttpURLConnection

/**
 * The membership account: its licence, its link to the account server and what it entitles to.
 * No account server is reached from here: the licence is never valid, no account is linked,
 * only the app's pro state entitles (unpaid unless paid) and every request to the server is refused.
 */
class LauncherApp(@JvmField val app: Context, @JvmField val preferences: SharedPreferences) : b.LauncherContext {

    class License(@JvmField val valid: Boolean)

    class Entitlements(@JvmField val isPro: Boolean)

    fun getLicense(): License = License(false)

    fun getLink(): Link? = null

    /** What the licence entitles to: pro as the app's one pro state has it (ProManagerImpl.isPro, unpaid here). */
    fun entitlements(): Entitlements = Entitlements(org.koin.core.context.GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro)

    suspend fun dispatch(request: Any?): Any? = throw HttpException(HttpURLConnection.HTTP_FORBIDDEN, null)
}
