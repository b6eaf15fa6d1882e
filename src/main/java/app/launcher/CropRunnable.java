/*
 * Packs several small callbacks into one class: kind picks the behaviour and target is the one
 * object each callback casts to the type it needs. Completion releases a latch. run either clears
 * dropped-event rows and stamps the metrics upload time in one transaction, or reschedules the
 * event contexts that a storage transaction returns. Insets go to a wallpaper crop view, and
 * cancellation forwards an intent, completes a deferred value or cancels a scheduled future. Kind
 * and target must match or the cast throws ClassCastException.
 */
package app.launcher;

import com.google.android.gms.tasks.Task;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.theming.editor.WallpaperCropView;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

public final class CropRunnable implements CompletionListener, Source2, InsetsListener, CancelListener {

    public final int kind;
    public final Object target;

    public CropRunnable(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Counts down whatever the kind, so any instance registered as a completion listener needs a
     * CountDownLatch as target.
     */
    @Override
    public Object onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public Object run() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                LocalEventStore eventStore = ((LocalEventStore)
                        (HealthMetricsStore) ((EventUploader) obj).metricsStore);
                SQLiteDatabase sQLiteDatabase = eventStore.getDatabase();
                // Both statements share this transaction: endTransaction without
                // setTransactionSuccessful rolls back, so if either throws, neither the delete nor
                // the timestamp update is kept.
                sQLiteDatabase.beginTransaction();
                try {
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is concatenated as a literal, e.g. a time of 5000 gives SET
                    // last_metrics_upload_ms=5000.
                    sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + eventStore.clock.getTime()).execute();
                    sQLiteDatabase.setTransactionSuccessful();
                    sQLiteDatabase.endTransaction();
                    return null;
                } catch (Throwable th) {
                    sQLiteDatabase.endTransaction();
                    throw th;
                }

            default:
                Scope2 scope2 = (Scope2) obj;
                // IndexedFunction(7) runs in a storage transaction whose result must be an
                // Iterable of EventContext.
                Iterator
                        it =
                        ((Iterable) ((LocalEventStore) (EventStorage) scope2.storage).inTransaction(new IndexedFunction(7))).iterator();
                while (it.hasNext()) {
                    ((UploadScheduler) scope2.scheduler).schedule((EventContext) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsPreset insets;
        CompanionHolder unused = WallpaperCropView.Companion;
        // System gesture insets (type mask 16) are only read where the flag allows it.
        if (AppFlags.atLeastSdk29) {
            androidx.core.graphics.Insets gestureInsets = windowInsetsCompat.getInsets(16);
            insets = InsetsPreset.of(gestureInsets.left, gestureInsets.top, gestureInsets.right, gestureInsets.bottom);
        } else {
            insets = InsetsPreset.ZERO;
        }
        ((WallpaperCropView) target).insets = insets;
        // Returned unchanged rather than consumed, so the same insets keep propagating past this
        // listener.
        return windowInsetsCompat;
    }

    @Override
    public void onCancelled(Task task) {

        switch (kind) {
            case 2:
                IntentDispatcher.dispatch((Intent) target);
                break;
            case 4:
                ((ResultHolder) target).deferred.complete(null);
                break;
            // cancel(false) lets a run already in progress finish; only a pending run is stopped.
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }
}
