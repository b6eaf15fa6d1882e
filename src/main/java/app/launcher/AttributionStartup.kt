package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.analytics.singular.isFirstSessionReported
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A start's attribution and retention reports (AppStartup): once the user consents to analytics
 * (the ConsentManager's answer, which the first start's accept or the settings give), the first
 * session report is queued (FirstSessionReportScheduler case 0) until a session was reported, and
 * the next retention day is scheduled (RetentionScheduler). Without consent nothing is queued.
 */
object AttributionStartup : KoinComponent {
    @JvmStatic
    fun schedule(scope: CoroutineScope): Job {
        val consent = get<ConsentManager>().state
        return scope.launch {
            consent.await(true)
            val sender = get<SingularSessionSender>()
            if (!sender.isFirstSessionReported()) {
                suspendCoroutineUninterceptedOrReturn<Any?> { FirstSessionReportScheduler(sender, it, 0).invoke(this, it) }
            }
            RetentionScheduler().scheduleRetention(get<ReportSource>(), get<SharedPreferences>(), consent)
        }
    }
}
