/*
 * Drives two launcher jobs: revealing the loading screen with its artist views, and queuing a
 * performance report. revealLoadingAndArtist suspends while the loading animation fades in for
 * half a second, then either fades in an overlay or plays a circular reveal, depending on what
 * fadeIn returns. LoadingRevealCoroutine wraps that function as a suspend block that takes a
 * CoroutineScope. reportPerformance turns the reporter's snapshot and SDK collection states into a
 * ReportEvent and hands a ReportJob to the reporter's bridge.
 */
package app.launcher

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.ui.LoadingAnimationView
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.revealLoadingAndArtist(
    loadingAnimationView: LoadingAnimationView,
    overlayView: View,
    circularRevealView: View,
    textView: AppCompatImageView,
    launcherView: ArtistHost,
    settings: ArtistInformation,
    imageView: AppCompatImageView
) {
    // Suspends inside fadeIn, and its Boolean result picks which follow-up animation runs. The
    // lambda gets this scope, the host, the settings and both image views, with null and 0 as its
    // last two arguments.
    val shown = loadingAnimationView.fadeIn(
        0.5.seconds,
        true,
        UseYesNoSuspendLambda(
            this,
            launcherView,
            settings,
            imageView,
            textView,
            null,
            0
        )
    )
    if (shown) {
        // Alpha is zeroed before the view becomes visible, so the overlay never shows at full
        // opacity before the 300 ms fade starts.
        overlayView.alpha = 0f
        overlayView.visibility = View.VISIBLE
        overlayView.animate().alpha(1f)
            .setInterpolator(Interpolators.FADE_IN).setDuration(300)
            .start()
    } else {
        // Circular reveal centred on the text view
        val x: Int = (textView.x + textView.width / 2.0f).toInt()
        // The centre is in the parent's coordinates. For example, x 100 and width 50 give 125, and
        // toInt drops any fraction.
        val y: Int = (textView.y + textView.height / 2.0f).toInt()
        val animator: Animator = RevealAnimators.circularReveal(
            circularRevealView,
            x,
            y
        )
        animator.addListener(ViewAnimatorListener(circularRevealView, 0))
        animator.setDuration(1200).start()
    }
}

/**
 * [revealLoadingAndArtist] as a block to launch: Java callers start the reveal with
 * CoroutineBuilders.launch(scope, ..., LoadingRevealCoroutine(...)); the completion they pass is
 * not used.
 */
class LoadingRevealCoroutine(
    private val loadingAnimationView: LoadingAnimationView,
    private val overlayView: View,
    private val circularRevealView: View,
    private val textView: AppCompatImageView,
    private val launcherView: ArtistHost,
    private val settings: ArtistInformation,
    private val imageView: AppCompatImageView,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.revealLoadingAndArtist(loadingAnimationView, overlayView, circularRevealView, textView, launcherView, settings, imageView)
    }
}

internal suspend fun reportPerformance(
    reporter: PerformanceReporter,
    source: ReportSession
) {
    // A disabled reporter returns before any snapshot load or registry lookup.
    if (!reporter.isEnabled()) {
        return
    }
    val snapshot: PerformanceSnapshot = PerformanceSnapshot.loadSnapshot(reporter.fileState)
    val metrics: Map<MetricKind, NameFileWriter> = CollectionRegistry.collectSettings()
    // Each SDK state comes from the registry map. A missing PERFORMANCE or CRASHLYTICS entry gives
    // COLLECTION_SDK_NOT_INSTALLED; otherwise the entry's manager.isEnabled picks ENABLED or
    // DISABLED.
    val reportEvent = ReportEvent(
        source.sessionId,
        source.version,
        source.count,
        source.timestamp,
        CollectionSettings(
            if (metrics.get(MetricKind.PERFORMANCE) == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED else (if ((metrics.get(MetricKind.PERFORMANCE) as NameFileWriter).manager.isEnabled) CollectionState.COLLECTION_ENABLED else CollectionState.COLLECTION_DISABLED),
            if (metrics.get(MetricKind.CRASHLYTICS) == null) CollectionState.COLLECTION_SDK_NOT_INSTALLED else (if ((metrics.get(MetricKind.CRASHLYTICS) as NameFileWriter).manager.isEnabled) CollectionState.COLLECTION_ENABLED else CollectionState.COLLECTION_DISABLED),
            reporter.sampling.rate()
        ),
        snapshot.name,
        snapshot.version
    )
    val job = ReportJob(reportEvent, PerformanceSinkRegistry.sinkFor(reporter.sinkConfig))
    // Only RuntimeException is caught here, so any other throwable from enqueue still reaches the
    // caller.
    try {
        reporter.bridge.enqueue(job)
    } catch (e: RuntimeException) {
        // Failures while enqueueing the report are ignored
    }
}
