/*
 * Sends the user's consent choice to the server as a one-time background job and keeps a stored
 * flag showing whether a consent grant has been recorded there. persistConsent clears the flag
 * first and reads the analytics id from AnalyticsController. It then enqueues a
 * network-constrained request under one unique name and suspends until that work finishes. A
 * cancellation or failure is reported and leaves the flag false. A success has its output checked,
 * and the flag is set only for a grant whose id still matches a fresh read.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.hasKeyWithValueOfType
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first

class GdprConsentSyncer(
    context: Context,
    preferences: SharedPreferences,
    private val analyticsController: AnalyticsController,
) {

    private val serverNotifiedPreference = ColorCompat.booleanPreference(
        preferences,
        "dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED",
        false,
    )
    private var serverNotifiedAboutGdprConsentGranted by serverNotifiedPreference
    private val workManagerHolder = lazy {
        WorkManager.getInstance(context)
    }

    suspend fun persistConsent(consentGiven: Boolean, isGdprUser: Boolean) {
        log.prepare()
        log.logDebug("Attempting to persist consent ($consentGiven)")

        // Cleared before anything else so a previous true cannot outlive a new decision, even on
        // the early returns below.
        serverNotifiedAboutGdprConsentGranted = false

        val googleAnalyticsId = analyticsController.requireAnalyticsId().getOrNull()
        // With no id, nothing is scheduled and the flag stays false.
        if (googleAnalyticsId == null) {
            reportError(IllegalStateException("Google analytics id not available while trying to persist consent"))
            return
        }

        // The work starts no sooner than 10 seconds after enqueueing and only on a connected
        // network; its inputs use the companion keys.
        val request = OneTimeWorkRequestBuilder<GdprConsentSyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInitialDelay(10, TimeUnit.SECONDS)
            .setInputData(
                workDataOf(
                    KEY_GOOGLE_ANALYTICS_ID to googleAnalyticsId,
                    KEY_IS_GDPR_USER to isGdprUser,
                    KEY_CONSENT_GIVEN to consentGiven,
                )
            )
            .build()

        // Sharing one unique name with APPEND_OR_REPLACE chains this request after any pending
        // sync, so consent changes run in order; a chain that already failed or was cancelled is
        // replaced instead.
        workManagerHolder.value.enqueueUniqueWork("GdprConsentSync", ExistingWorkPolicy.APPEND_OR_REPLACE, request)

        // Suspends until the enqueued work has reached a terminal state
        val workInfo = workManagerHolder.value.getWorkInfoByIdLiveData(request.id).asFlow()
            .first { it?.state?.isFinished == true }
            ?: return

        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> Unit
            WorkInfo.State.CANCELLED -> {
                reportError(
                    IllegalStateException("Persist consent work was canceled after ${workInfo.runAttemptCount} attempt(s)")
                )
                return
            }
            WorkInfo.State.FAILED -> {
                val failureData = workInfo.outputData
                val reason = failureData.getString("out_failure_reason")
                // Yields -1 when the key is missing or its value is not an Int.
                val attempts = failureData.keyValueMap["out_run_attempt_count"] as? Int ?: -1
                reportError(IllegalStateException("Persist consent work has failed: reason=$reason, attempts=$attempts"))
                return
            }
            else -> return
        }

        val outputData = workInfo.outputData
        // Throws IllegalArgumentException when a successful run lacks the id string or the consent
        // boolean; nothing here catches it, so it reaches the caller.
        require(
            outputData != Data.EMPTY &&
                outputData.hasKeyWithValueOfType<String>("out_google_analytics_id") &&
                outputData.hasKeyWithValueOfType<Boolean>("out_consent_given")
        )
        val consentGranted = outputData.getBoolean("out_consent_given", false)
        val syncOutput = GdprConsentSyncOutput(outputData.getString("out_google_analytics_id"), consentGranted)

        log.prepare()
        log.logDebug("Worker succeeded ($syncOutput)")
        // A refusal stops here and leaves the flag false.
        if (!consentGranted) return

        // The id is read again after the wait; if it changed meanwhile, the acknowledged id is
        // stale and the flag is not set.
        val currentGoogleAnalyticsId = analyticsController.requireAnalyticsId().getOrNull()
        if (currentGoogleAnalyticsId != null && syncOutput.googleAnalyticsId == currentGoogleAnalyticsId) {
            log.prepare()
            log.logDebug("Consent grant was recorded to server")
            serverNotifiedAboutGdprConsentGranted = true
        }
    }

    /**
     * Keys under which the request's input data carries its three parameters.
     */
    companion object {
        const val KEY_GOOGLE_ANALYTICS_ID = "param_google_analytics_id"
        const val KEY_IS_GDPR_USER = "param_is_gdpr_user"
        const val KEY_CONSENT_GIVEN = "param_consent_given"
    }
}
