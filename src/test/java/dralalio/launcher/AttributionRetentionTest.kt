package dralalio.launcher

import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.launcher.AnalyticsLogger
import app.launcher.ConsentManager
import app.launcher.ConsentStateImpl
import app.launcher.FirstSessionReportScheduler
import app.launcher.SingularSessionSender
import app.launcher.WorkName
import dralalio.launcher.analytics.RetentionEventsWorker
import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import dralalio.launcher.analytics.singular.SingularSessionReportWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.concurrent.TimeUnit

/** The attribution and retention workers log their events to the app's own analytics log (nothing is sent). */
@RunWith(RobolectricTestRunner::class)
class AttributionRetentionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Host.startProviders(app)
        // The start's palette refresh logs its wallpaper event a moment later.
        Host.awaitStartColours()
        synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.clear() }
    }

    /** The daily report a test scheduled would otherwise run on this WorkManager's threads into the next test. */
    @After
    fun stop() {
        WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS)
    }

    /** The worker as WorkManager makes it: through its configured factory. */
    private fun run(worker: Class<*>): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(app)
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        return runBlocking { (wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, worker.name, params) as CoroutineWorker).doWork() }
    }

    /** The user consents to analytics (the workers are queued only then), and the start has queued its reports. */
    private fun consented() {
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(true)
        Host.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.RETENTION_EVENTS.workName).get(10, TimeUnit.SECONDS).isNotEmpty() }
    }

    /** The events logged since the start; the start's own wallpaper event may come after the clear, and is not one of them. */
    private fun logged() = synchronized(AnalyticsLogger.events) { AnalyticsLogger.events.map { it.name }.filter { it != "wallpaper_changed" } }

    @Test
    fun theFirstSessionIsLoggedAndTheDailyReportScheduled() {
        consented()
        assertTrue(run(SingularFirstSessionReportWorker::class.java) is ListenableWorker.Result.Success)
        // The daily report has no delay and no constraints: this WorkManager may already be running it, and it logs its own event.
        assertEquals(listOf("first_session"), logged().filter { it != WorkName.SNG_DAILY_SESSION_REPORT.workName })
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_DAILY_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS)
        assertEquals(1, daily.size)
        assertFalse(daily[0].state.isFinished)
        val db = WorkManagerImpl.getInstance(app).workDatabase
        val spec = Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> { db.workSpecDao().getWorkSpec(daily[0].id.toString()) }.get()!!
        assertTrue(spec.isPeriodic)
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration)
        // KEEP: a first-session report run again leaves the daily one on its day.
        run(SingularFirstSessionReportWorker::class.java)
        assertEquals(daily[0].id, WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_DAILY_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS).single().id)
    }

    @Test
    fun theDailyWorkerReportsASessionOnceADayAndOtherwiseTheDailyReport() {
        consented()
        assertTrue(run(SingularSessionReportWorker::class.java) is ListenableWorker.Result.Success)
        assertTrue(run(SingularSessionReportWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(listOf("session", WorkName.SNG_DAILY_SESSION_REPORT.workName), logged().filter { it != "wallpaper_changed" })
        // A session reported two hours ago: the day is not over, so again the daily report.
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit()
            .putLong("dralalio.launcher.key.LAST_SESSION_REPORT_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)).commit()
        run(SingularSessionReportWorker::class.java)
        assertEquals(WorkName.SNG_DAILY_SESSION_REPORT.workName, logged().last())
    }

    @Test
    fun retentionDaysReachedSinceTheFirstLaunchAreLoggedOnce() {
        consented()
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putLong(ConsentStateImpl.FIRST_LAUNCH, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)).commit()
        run(RetentionEventsWorker::class.java)
        assertEquals(listOf("retention_day_1", "retention_day_7"), logged())
        assertEquals(7, prefs.getInt("dralalio.launcher.key.LAST_LOGGED_RETENTION_DAY", 0))
        run(RetentionEventsWorker::class.java)
        assertEquals(2, logged().size)
        // On day 29 day 30 is not reached yet.
        prefs.edit().putLong(ConsentStateImpl.FIRST_LAUNCH, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29)).commit()
        run(RetentionEventsWorker::class.java)
        assertEquals(2, logged().size)
    }

    @Test
    fun theFirstSessionReportIsQueuedOnceFifteenMinutesAhead() {
        val sender = GlobalContext.get().get<SingularSessionSender>(SingularSessionSender::class)
        val ids = mutableSetOf<UUID>()
        repeat(2) {
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FirstSessionReportScheduler(sender, it, 0).invoke(this, it) } }
            ids += WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS).map { it.id }
        }
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS)
        assertEquals(1, queued.size)
        assertEquals(TimeUnit.MINUTES.toMillis(15), initialDelay(queued[0]))
        // KEEP: the second start leaves the first report queued, and its 15 minutes running (a replaced one would start them again).
        assertEquals(1, ids.size)
    }

    @Test
    fun theFirstSessionReportWaitsForAnyConnection() {
        val sender = GlobalContext.get().get<SingularSessionSender>(SingularSessionSender::class)
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FirstSessionReportScheduler(sender, it, 0).invoke(this, it) } }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS).single()
        val db = WorkManagerImpl.getInstance(app).workDatabase
        // was UNMETERED: the scheduler's 2 counts from 1
        assertEquals(NetworkType.CONNECTED, Executors.newSingleThreadExecutor().submit<NetworkType> { db.workSpecDao().getWorkSpec(work.id.toString())!!.constraints.requiredNetworkType }.get())
    }

    /** A device runs queued work through its job scheduler, which takes only a job service that the app declares for it. */
    @Test
    fun theQueuedReportIsHandedToAJobServiceTheDeviceCanStart() {
        val sender = GlobalContext.get().get<SingularSessionSender>(SingularSessionSender::class)
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FirstSessionReportScheduler(sender, it, 0).invoke(this, it) } }
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS)
        val job = app.getSystemService(android.app.job.JobScheduler::class.java).allPendingJobs.single()
        assertEquals(android.Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)
    }

    /** The delay WorkManager keeps for [work] (WorkInfo has none in this version). */
    private fun initialDelay(work: WorkInfo): Long {
        val db = WorkManagerImpl.getInstance(app).workDatabase
        return Executors.newSingleThreadExecutor().submit<Long> { db.workSpecDao().getWorkSpec(work.id.toString())!!.initialDelay }.get()
    }

    @Test
    fun aRetentionDayLoggedQueuesTheNextOne() {
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putLong(ConsentStateImpl.FIRST_LAUNCH, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(true)
        fun next() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.RETENTION_EVENTS.workName).get(10, TimeUnit.SECONDS)
            .firstOrNull { it.state == WorkInfo.State.ENQUEUED && "retention_day_1" in logged() }
        Host.waitFor { next() != null }
        assertEquals(listOf("retention_day_1"), logged())
        // Day 7 comes five days from now.
        assertTrue(initialDelay(next()!!) in TimeUnit.DAYS.toMillis(5) - TimeUnit.MINUTES.toMillis(1)..TimeUnit.DAYS.toMillis(5))
    }

    /** Analytics turned off later (as the settings' switch does it): the reports already queued run on, and log nothing. */
    @Test
    fun reportsQueuedBeforeAnalyticsWasTurnedOffLogNothing() {
        consented()
        val prefs = GlobalContext.get().get<SharedPreferences>(SharedPreferences::class)
        prefs.edit().putLong(ConsentStateImpl.FIRST_LAUNCH, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(false)
        run(SingularSessionReportWorker::class.java)
        run(RetentionEventsWorker::class.java)
        assertEquals(listOf<String>(), logged())
    }

    /** The queued first-session report ran while analytics were off: nothing was sent, so the next start with them on queues it again. */
    @Test
    fun aFirstSessionReportThatRanWithAnalyticsOffIsQueuedAgainOnceTheyAreOn() {
        consented()
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(false)
        run(SingularFirstSessionReportWorker::class.java)
        WorkManager.getInstance(app).cancelAllWork().result.get(10, TimeUnit.SECONDS)
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(true)
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        fun queued() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkName.SNG_FIRST_SESSION_REPORT.workName).get(10, TimeUnit.SECONDS)
            .count { it.state == WorkInfo.State.ENQUEUED }
        Host.waitFor { queued() == 1 }
        assertEquals(1, queued())
    }

    @Test
    fun aStartQueuesTheFirstSessionAndRetentionWorkOnlyOnceTheUserConsents() {
        fun queued(name: WorkName) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name.workName).get(10, TimeUnit.SECONDS).size
        Thread.sleep(500)
        assertEquals(0, queued(WorkName.SNG_FIRST_SESSION_REPORT) + queued(WorkName.RETENTION_EVENTS))
        // As the first start's accept gives it (ClickHandler2 3).
        GlobalContext.get().get<ConsentManager>(ConsentManager::class).setUserConsented(true)
        Host.waitFor { queued(WorkName.SNG_FIRST_SESSION_REPORT) == 1 && queued(WorkName.RETENTION_EVENTS) == 1 }
        assertEquals(1, queued(WorkName.SNG_FIRST_SESSION_REPORT))
        assertEquals(1, queued(WorkName.RETENTION_EVENTS))
    }
}
