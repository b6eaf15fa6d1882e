package app.launcher;

import com.google.android.gms.tasks.Task;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CueEncoder;
import androidx.core.view.ViewCompat;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import androidx.fragment.app.FragmentResultListener;

import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import com.google.android.gms.tasks.Tasks;
import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

// Shared callback implementation: kind selects the behaviour, captured holds the object it acts on.
public final class TaskDispatcher implements ScoreFunction, DeferredHandler, com.google.android.gms.tasks.Continuation, TaskCompleteListener, ResultCallback, CommitContentListener, TaskSuccessContinuation, InsetsListener, SuccessListener, ValueObserver, GuardedBlock, ValueConsumer, FragmentResultListener {
    public final int kind;
    public final Object captured;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public int score(final Object obj) {
        MediaFormatHolder mediaFormatHolder = (MediaFormatHolder) this.captured;
        CodecInfo codecInfo = (CodecInfo) obj;
        // A codec qualifies if its MIME type matches the format's own type or its alternative
        // type; it then scores 1 only when it supports the format both by declaration and in
        // function, and 0 otherwise.
        if (codecInfo.mimeType.equals(mediaFormatHolder.sampleMimeType) || codecInfo.mimeType.equals(CodecUtil.alternativeMimeType(mediaFormatHolder.sampleMimeType))) {
            return codecInfo.supportsFormat(mediaFormatHolder, false) && codecInfo.supportsFormatFunctionally(mediaFormatHolder) ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public void handle(InstanceProvider provider) {
        StateSubscriber subscriber = (StateSubscriber) this.captured;
        Scope2 scope2 = ((InteropImpl) provider.get()).getController().registry;
        Set set = (Set) scope2.fourth;
        // The subscriber is registered before the completion listener is attached, so it is
        // already in the set when the listener runs.
        set.add(subscriber);
        final Task task = ((TaskSource) scope2.first).getTask();
        task.addOnCompleteListener((Executor) scope2.third, new ThreeArgLambda(scope2, task, subscriber, 10));
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object then(Task task) {
        ReportUploader reportUploader = (ReportUploader) this.captured;
        reportUploader.getClass();
        if (task.isSuccessful()) {
            CrashReportFile reportFile = (CrashReportFile) task.getResult();
            String reportId = reportFile.reportId;
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = reportFile.file;
            // Either way the task result is TRUE: a report file that fails to delete still counts
            // as handled. FALSE is returned only when the task itself failed.
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
                return Boolean.TRUE;
            }
            file.getPath();
            return Boolean.TRUE;
        }
        task.getException();
        return Boolean.FALSE;
    }

    @Override
    public void onResult(Object obj) {
        ThemeEditorFragment themeEditorFragment = (ThemeEditorFragment) this.captured;
        // A result code of -1 is Activity.RESULT_OK; any other result leaves the editor unchanged.
        if (((ActivityResultInfo) obj).resultCode == -1) {
            EditorPresenter presenter = themeEditorFragment.getPresenter();
            if (presenter != null) {
                presenter.refresh();
            }
        }
    }

    public boolean onCommitContent(final ContentInfoWrapper contentInfo, int i, Bundle bundle) {
        final ContentReceiverView receiverView = (ContentReceiverView) this.captured;
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 25) {
            // Bit 1 of the flags asks for read permission on the content URI; if granting it
            // throws, the content is refused and false is returned.
            if ((i & 1) != 0) {
                try {
                    ((ContentInfoImpl) contentInfo.impl).requestPermission();
                } catch (Exception unused) {
                    return false;
                }
                Parcelable parcelable = (Parcelable) ((ContentInfoImpl) contentInfo.impl).unwrap();
                // A copy of the caller's bundle is made so the added extra does not change the
                // bundle that was passed in.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            }
        }
        ContentInfoImpl contentInfoImpl = (ContentInfoImpl) contentInfo.impl;
        ClipData clipData = new ClipData(contentInfoImpl.getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        ContentBuilder builder;
        // On API 31 and later the platform builder is used; below that the fields are set
        // directly. Source 2 is passed on both paths.
        if (i2 >= 31) {
            builder = new ContentBuilderApi31(clipData, 2);
        } else {
            ContentBuilderBase baseBuilder = new ContentBuilderBase();
            builder = baseBuilder;
            baseBuilder.clip = clipData;
            baseBuilder.source = 2;
        }
        builder.setLinkUri(contentInfoImpl.getLinkUri());
        builder.setExtras(bundle);
        // Content counts as consumed only when no part of it is handed back as unhandled.
        return ViewCompat.performReceiveContent((View) receiverView, builder.build()) == null;
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.captured;
        // Kind 28 reads the dropped-event counts; every other kind purges expired events.
        switch (i) {
            case 28: {
                EventStore eventStore = (EventStore) obj;
                eventStore.getClass();
                int defaultCount = ClientMetrics.defaultCount;
                Scope2 scope2 = new Scope2(3, false);
                scope2.first = null;
                scope2.second = new ArrayList<>();
                scope2.third = null;
                scope2.fourth = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = eventStore.getDatabase();
                // The read runs in a transaction so the dropped-event rows are seen as one
                // consistent snapshot.
                database.beginTransaction();
                ClientMetrics clientMetrics;
                try {
                    clientMetrics = (ClientMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ThreeArgLambda(eventStore, hashMap, scope2, 13));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientMetrics;
            }
            default: {
                EventStore eventStore2 = (EventStore) obj;
                // Rows older than now minus maxAgeMs are purged; e.g. time 100000 with maxAgeMs
                // 60000 gives cutoff 40000, so only rows with timestamp_ms below 40000 go.
                long cutoff = eventStore2.wallClock.getTime() - eventStore2.config.maxAgeMs;
                SQLiteDatabase database2 = eventStore2.getDatabase();
                database2.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Drops are counted per transport before the delete, inside the same
                    // transaction, so the recorded counts match the rows actually removed.
                    Cursor rawQuery = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (rawQuery.moveToNext()) {
                            eventStore2.recordDropped(rawQuery.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, rawQuery.getString(1));
                        }
                    } finally {
                        rawQuery.close();
                    }
                    // Reuses the same cutoff argument as the count query; computing a new cutoff
                    // here could delete rows that were never recorded as dropped.
                    deleted = database2.delete("events", "timestamp_ms < ?", args);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Returns the number of deleted rows; zero when nothing is older than the cutoff.
                return deleted;
            }
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.captured;
        switch (i) {
            case 5:
                int intValue = ((Integer) obj).intValue();
                ((IconSizeManager) obj2).recalculateIconSizes();
                return;
            case 10:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MediaSectionController mediaSectionController = (MediaSectionController) obj2;
                // The device state is updated only when permission is granted and the feature flag
                // is on; the boolean value passed in is not used.
                if (!mediaSectionController.needsBluetoothConnectPermission() && FeatureFlags.enabled) {
                    mediaSectionController.updateDeviceState();
                    return;
                }
                return;
            case 17:
                ((Boolean) obj).booleanValue();
                ((PreferenceWatcher) obj2).refresh();
                return;
            case 19:
                ((Boolean) obj).booleanValue();
                ((SettingsActivity) obj2).applyOrientation();
                return;
            case 22:
                Integer value = (Integer) obj;
                TermsMigrationManager termsMigrationManager = (TermsMigrationManager) obj2;
                LaunchModeValues.Companion.getClass();
                // An unknown stored value maps to the no-terms version rather than null, so
                // listeners always see a valid accepted version.
                LaunchModeValues launchMode = LaunchModeValuesCompanion.fromValue(value);
                if (launchMode == null) {
                    launchMode = TermsMigrationManager.noTermsVersion;
                }
                termsMigrationManager.acceptedVersion = launchMode;
                // Every listener is told about the terms-migration step after acceptedVersion is
                // set, so they read the new value.
                ArrayList list = termsMigrationManager.listeners.items;
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    OnboardingController controller = ((OnboardingListener) item).controller;
                    controller.host.onStepChanged(OnboardingStep.TERMS_MIGRATION, controller);
                }
                return;
            default:
                int intValue3 = ((Integer) obj).intValue();
                WallpaperThemeSupportKt.refreshAsync((dralalio.launcher.theming.WallpaperThemeManager) obj2, false, false);
                return;
        }
    }

    @Override
    public Task thenOnSuccess(Object obj) {
        SettingsStore settingsStore = (SettingsStore) this.captured;
        Void unused = (Void) obj;
        final ConfigManager configManager = settingsStore.configManager;
        final Task fetchedTask = configManager.fetchedCache.get();
        final Task activatedTask = configManager.activatedCache.get();
        // The continuation runs only after both the fetched and the activated cache tasks finish,
        // whether they succeeded or failed.
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(configManager.executor, new ThreeArgLambda(configManager, fetchedTask, activatedTask, 6));
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 20:
                SubtitleSink subtitleSink = (SubtitleSink) this.captured;
                CuesWithTiming timedCues = (CuesWithTiming) obj;
                EncodedSample sample = new EncodedSample(timedCues.startTimeUs, new CueEncoder().encode(timedCues.cues, timedCues.durationUs));
                // The sample is always kept in the list, even when it is not written now, so it
                // can be replayed after a later seek.
                subtitleSink.samples.add(sample);
                long seekTimeUs = subtitleSink.seekTimeUs;
                // The minimum long value (-9223372036854775807) marks "no pending seek", so every
                // sample is written; otherwise a sample is written only if it ends at or after the
                // seek time.
                if (seekTimeUs == -9223372036854775807L || timedCues.endTimeUs >= seekTimeUs) {
                    subtitleSink.writeSample(sample);
                    return;
                }
                return;
            default:
                ((CueCollector) this.captured).onCues((CuesWithTiming) obj);
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        Object obj = this.captured;
        Guideline guideline = null;
        switch (i) {
            case 6:
                dralalio.launcher.ui.LauncherScreen screen = (dralalio.launcher.ui.LauncherScreen) obj;
                boolean wasStatusBarVisible = screen.statusBarVisible;
                boolean wasNavigationBarVisible = screen.navigationBarVisible;
                WindowInsetsCompat insetsImpl = insets;
                screen.statusBarVisible = insetsImpl.isVisible(1);
                screen.navigationBarVisible = insetsImpl.isVisible(2);
                // Work is done only when the status bar or the navigation bar actually changed
                // visibility; a repeat dispatch with the same state returns the insets untouched.
                if (!(wasStatusBarVisible == screen.statusBarVisible && wasNavigationBarVisible == screen.navigationBarVisible)) {
                    int barMode = screen.barMode;
                    if (barMode == 1) {
                        if (!screen.statusBarVisible) {
                            screen.restoreSystemBars();
                        }
                    } else if (screen.statusBarVisible) {
                        Job barJob = screen.barJob;
                        if (barJob != null) {
                            barJob.cancel(null);
                        }
                        screen.barJob = CoroutineBuilders.launch(ActivityScopeProvider.lifecycleScope(screen), null, 0, new SuspendLambdaBody(screen, null, 14), 3);
                    }
                    // When the bar is hidden outside mode 1, the pending job is cancelled so it
                    // cannot act on a bar that is no longer shown.
                    if (barMode != 1 && !screen.statusBarVisible) {
                        Job barJob2 = screen.barJob;
                        if (barJob2 != null) {
                            barJob2.cancel(null);
                        }
                    }
                    if (!screen.skipBarAnimation) {
                        View scrim = screen.statusBarScrim;
                        if (scrim != null) {
                            // Shown bars slide the scrim to y 0; hidden bars move it up by its own
                            // height, fully off screen.
                            ViewPropertyAnimator duration = scrim.animate().setDuration(800);
                            if (screen.statusBarVisible) {
                                duration.setInterpolator(Interpolators.FADE_IN);
                                duration.y(0.0f);
                            } else {
                                duration.setInterpolator(Interpolators.FADE_OUT);
                                duration.y((float) (-scrim.getHeight()));
                            }
                        }
                    }
                    screen.insetsDispatcher.submit(new SystemBarsChange(screen));
                }
                return insets;
            case 11:
                NoThemesActivity noThemesActivity = (NoThemesActivity) obj;
                common.NoThemesCompanion noThemesActivityCompanion = NoThemesActivity.Companion;
                // Type mask 7 joins several system bar inset types; only the top and bottom values
                // are used, for the guidelines.
                Insets barInsets = insets.getInsets(7);
                Guideline guideline2 = noThemesActivity.topGuideline;
                if (guideline2 == null) {
                    guideline2 = null;
                }
                guideline2.setGuidelineBegin(barInsets.top);
                Guideline guideline3 = noThemesActivity.bottomGuideline;
                if (guideline3 != null) {
                    guideline = guideline3;
                }
                guideline.setGuidelineEnd(barInsets.bottom);
                return insets;
            default:
                ThemesActivity themesActivity = (ThemesActivity) obj;
                ThemesActivityCompanion themesActivityCompanion = ThemesActivity.Companion;
                Insets barInsets2 = insets.getInsets(7);
                Guideline guideline4 = themesActivity.topGuideline;
                if (guideline4 == null) {
                    guideline4 = null;
                }
                guideline4.setGuidelineBegin(barInsets2.top);
                Guideline guideline5 = themesActivity.bottomGuideline;
                if (guideline5 != null) {
                    guideline = guideline5;
                }
                guideline.setGuidelineEnd(barInsets2.bottom);
                return insets;
        }
    }

    @Override
    public void onComplete(Task task) {
        HomeRepository homeRepository = (HomeRepository) this.captured;
        if (task.isSuccessful()) {
            Activity foregroundActivity = ActivityTracker.instance.findForegroundActivity();
            if (foregroundActivity != null) {
                ReviewFlowLauncher reviewFlowLauncher = (ReviewFlowLauncher) ((Lazy) homeRepository.reviewManager).getValue();
                ReviewInfoBase reviewInfoBase = (ReviewInfoBase) task.getResult();
                reviewFlowLauncher.getClass();
                final ReviewInfoData reviewInfo = (ReviewInfoData) reviewInfoBase;
                // A no-op review info skips the dialog, but the prompt time and analytics event
                // below are still recorded.
                if (reviewInfo.isNoOp) {
                    Tasks.forResult(null);
                } else {
                    Intent intent = new Intent(foregroundActivity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.pendingIntent);
                    intent.putExtra("window_flags", foregroundActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    CompletionSource completionSource = new CompletionSource();
                    Handler handler = reviewFlowLauncher.handler;
                    intent.putExtra("result_receiver", new ReviewResultReceiver(handler, completionSource, 2));
                    foregroundActivity.startActivity(intent);
                }
                // The last-prompt time is stored only when a foreground activity existed; with
                // none, nothing is recorded and the prompt can be asked for again.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor edit = homeRepository.preferences.edit();
                edit.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTimeMillis);
                edit.apply();
                AnalyticsLogger.log(AnalyticsEvent.Companion, "rate_prompt_requested");
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.captured;
        switch (i) {
            case 1:
                ((Function1) obj2).invoke(obj);
                return;
            case 2:
                ((Function1) obj2).invoke(obj);
                return;
            case 3:
                ((Function1) obj2).invoke(obj);
                return;
            case 4:
                ((Function1) obj2).invoke(obj);
                return;
            default:
                ((DialogActionLambda) obj2).invoke(obj);
                return;
        }
    }

    /**
     * The task is queued under the lock. The draining flag makes sure only one runnable is started
     * to empty the queue, however many threads call this at once.
     */
    public void scheduleOn(SerialTaskQueue queue) {
        QueuedTask queuedTask = (QueuedTask) this.captured;
        ReentrantLock reentrantLock = queue.lock;
        reentrantLock.lock();
        try {
            queue.pending.offer(queuedTask);
            if (!queue.draining) {
                queue.draining = true;
                SerialTaskQueue.executor.execute(new TaskRunnable(15, queue));
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ThemeEditorActivity themeEditorActivity = (ThemeEditorActivity) this.captured;
        // The result is RESULT_OK (-1) only if a wallpaper was applied, and RESULT_CANCELED (0)
        // otherwise; the activity then always finishes.
        themeEditorActivity.setResult(bundle.getBoolean("hasAppliedWallpaper") ? -1 : 0);
        themeEditorActivity.finish();
    }

    /**
     * Runs this task with a granted root shell (libsu's GetShellCallback.onShell). No shell is ever
     * granted here (the Shell stand-in refuses), so there is nothing to run.
     */
    public void execute(com.topjohnwu.superuser.Shell shell) {
    }
}
