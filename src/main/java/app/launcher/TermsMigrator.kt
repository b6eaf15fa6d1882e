package app.launcher

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.delay

class TermsMigrator(
    private val termsRepository: SourceProvider,
    private val preferences: SettingsStore,
    private val scope: CollectorHost,
    private val termsMigrationManager: TermsMigrationManager,
    private val marker: Marker,
) {

    /**
     * The locale is fixed when the migrator is constructed.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            .withLocale(Locale.getDefault())

    suspend fun migrateTerms() {
        // Refresh the terms when nothing is cached or the cache is 28 days old or more
        val cachedTerms = termsRepository.latestTerms()
        // The Long literal keeps the product out of Int range: 28 × 86,400,000 = 2,419,200,000 ms,
        // which is above Int.MAX_VALUE (2,147,483,647).
        if (cachedTerms == null || System.currentTimeMillis() - cachedTerms.fetchedAt >= 28L * 86_400_000) {
            termsRepository.fetchTerms()
        }

        val dialogWasShown = marker.consentProvider.currentState().isActiveFlag()
        // This throws if no migration target version is set.
        val latestVersion = termsMigrationManager.migrationTargetVersion!!

        val versionNo = latestVersion.acceptedVersion
        AnalyticsEvent.logScreenView("terms_migration_dialog")
        val decision = scope.askMigrationDecision {
            showTermsDialog(
                terms = latestVersion,
                versionNo = versionNo,
                dateFormatter = dateFormatter,
            )
        }
        val keepState = decision.shouldShow
        val keepInterval = when (decision.result) {
            MigrationDecision.ACCEPT -> true
            MigrationDecision.DECLINE -> false
            // KEEP has no answer of its own, so it falls back to the dialog's shouldShow flag.
            MigrationDecision.KEEP -> keepState
        }

        val hasAgreed = keepInterval

        // Without agreement nothing is saved, so the same target version is offered again on the
        // next run.
        if (!hasAgreed) {
            return
        }

        val preferToggle = marker.isAnalyticsEnabled()

        // With no active consent flag the second dialog is skipped, and the current analytics
        // setting is written back unchanged.
        if (!dialogWasShown) {
            termsMigrationManager.saveAcceptedVersion(latestVersion)
            marker.setAnalyticsEnabled(preferToggle)
            return
        }

        // Second dialog asks for the analytics consent
        val consentDecision = scope.askMigrationDecision {
            showConsentDialog(terms = latestVersion)
        }

        when (consentDecision.result) {
            MigrationDecision.ACCEPT -> {
                termsMigrationManager.saveAcceptedVersion(latestVersion)
                marker.setAnalyticsEnabled(true)
                dispatchAfterDelay(2_000)
            }

            MigrationDecision.DECLINE -> {
                termsMigrationManager.saveAcceptedVersion(latestVersion)
                marker.setAnalyticsEnabled(false)
            }

            // KEEP without shouldShow saves no version, so the migration stays pending.
            MigrationDecision.KEEP -> {
                if (consentDecision.shouldShow) {
                    termsMigrationManager.saveAcceptedVersion(latestVersion)
                    marker.setAnalyticsEnabled(false)
                }
            }
        }
    }

    suspend fun dispatchAfterDelay(delayMillis: Long) {
        // The token is taken before the delay and passed to the theme query that runs after it.
        val eventToken = scope.launchCollector { }
        delay(delayMillis)
        ActionDispatcher.queryAllThemes(
            collector = scope,
            token = eventToken,
            isMigration = true,
        )
    }
}
