package dralalio.launcher.play_store

import android.content.Context
import android.content.SharedPreferences
import app.launcher.ReferrerRepository
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The app's side of the Play Store: the install referrer, kept in preferences once read. No store
 * service is bound in the app, so a referrer never stored fails as the service being unavailable.
 */
class PlayStoreManager(
    private val context: Context,
    private val json: Json,
    private val prefs: SharedPreferences
) : ReferrerRepository {
    @Suppress("UNCHECKED_CAST")
    override suspend fun getReferrerDetails(): ReferrerDetails {
        // Response code 1 is the referrer service's SERVICE_UNAVAILABLE.
        val stored = prefs.getString(KEY_REFERRER, null) ?: throw ReferrerException(1)
        return json.decodeFromString(ReferrerDetails.`$serializer`.INSTANCE as KSerializer<ReferrerDetails>, stored)
    }

    companion object {
        const val KEY_REFERRER = "dralalio.launcher.key.PLAY_REFERRER"
    }
}
