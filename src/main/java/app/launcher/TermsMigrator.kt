package app.launcher

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import dralalio.launcher.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TermsMigrator(
    private val termsRepository: SourceProvider,
    private val preferences: SettingsStore,
    private val scope: CollectorHost,
    private val termsMigrationManager: TermsMigrationManager,
    private val marker: ConsentManager,
) {

    /** The terms state and the analytics consent, under the names the sheet's dismiss (SwitchAction 10) reads. */
    @JvmField val acceptedVersionPref: TermsMigrationManager = termsMigrationManager
    @JvmField val caseIndex: ConsentManager = marker
    /** The settings the new-terms sheet (CaseLambda 17) reads a stored day of the terms from. */
    @JvmField val localStore: SettingsStore = preferences

    /**
     * The locale is fixed when the migrator is constructed.
     */
    @JvmField val dateFormatter: DateTimeFormatter =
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

        val versionNo = latestVersion.value
        AnalyticsEvent.logScreenView("terms_migration_dialog")
        val decision = scope.askMigrationDecision {
            showTermsDialog(
                terms = latestVersion,
                versionNo = versionNo,
                dateFormatter = dateFormatter,
                dismiss = SwitchAction(10, this@TermsMigrator),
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
        // The thanks for the opt-in come once the consent dialog has gone, as the screen model's
        // pending sheet: home may have been left for an app meanwhile.
        delay(delayMillis)
        (scope as ReportSink).post(DatabaseQueryDispatcher(19))
    }
}

/** The user's answer to a terms migration dialog: the decision, and whether the answer counts as given. */
class MigrationAnswer(val result: MigrationDecision, val shouldShow: Boolean)

/** Builds the terms migration dialogs; answer takes the user's choice. */
class MigrationDialogs(private val answer: (MigrationAnswer) -> Unit) {

    /**
     * The updated terms: continuing accepts them, going back leaves them unaccepted, closing the
     * sheet without a button runs dismiss (it accepts them too). The terms
     * here carry no date, so the dialog names the documents instead of the day they apply from.
     */
    fun showTermsDialog(terms: LaunchModeValues, versionNo: Int, dateFormatter: DateTimeFormatter, dismiss: Any?): SheetDialog =
        dialog { scope ->
            val context = scope.context
            scope.setCancelCallback(dismiss)
            scope.setTitle(context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2))
            scope.setMessage(
                context.getString(
                    R.string.accept_new_terms_by_continuing_message,
                    context.getString(R.string.terms_privacy_policy),
                    context.getString(R.string.terms_terms_of_service),
                ),
                null,
            )
            scope.addPositiveButton(context.getText(R.string.button_continue), null, button(scope, MigrationDecision.ACCEPT, true))
            scope.addNegativeButton(context.getText(R.string.button_go_back), button(scope, MigrationDecision.DECLINE, false))
        }

    /**
     * The analytics opt-in that goes with the accepted terms: the sheet (SwitchAction 9,
     * with its privacy-summary item for these terms). Its buttons answer as askOnSheet wraps a
     * disclosure's: the primary one (Help improve) accepts, Skip declines; either counts as answered.
     */
    fun showConsentDialog(terms: LaunchModeValues): SheetDialog =
        dialog { scope ->
            SwitchAction(9, terms).invoke(scope)
            for (i in scope.buttons.indices) {
                val b = scope.buttons[i] as? SheetButton ?: continue
                val decision = if (b.result == ThemeResult.POSITIVE) MigrationDecision.ACCEPT else MigrationDecision.DECLINE
                scope.buttons[i] = SheetButton(b.title, b.index, b.layoutRes, b.result, button(scope, decision, true))
            }
        }

    private fun dialog(content: (DialogScope) -> Unit): SheetDialog = object : SheetDialog {
        override fun build(scope: DialogScope) = content(scope)
    }

    private fun button(scope: DialogScope, decision: MigrationDecision, shouldShow: Boolean): (Any?, Any?) -> Unit = { _, _ ->
        scope.dismiss()
        answer(MigrationAnswer(decision, shouldShow))
    }
}

/**
 * Shows the dialog that the block builds as this screen model's pending sheet (ReportSink: on the
 * screen that follows the model, once one is up) and waits for the user's answer.
 */
suspend fun CollectorHost.askMigrationDecision(dialog: MigrationDialogs.() -> SheetDialog): MigrationAnswer =
    suspendCancellableCoroutine { answer ->
        (this as ReportSink).post { scope: Any? -> MigrationDialogs { if (answer.isActive) answer.resume(it) }.dialog().build(scope as DialogScope) }
    }
