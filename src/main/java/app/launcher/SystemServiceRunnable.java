package app.launcher;

import android.content.Context;
import android.media.AudioManager;

/**
 * Fetches a system service on another thread for a caller that waits on the latch; kind 1 is the
 * audio service, which fills CompatUtils' cache.
 */
public final class SystemServiceRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final BlockingLatch latch;

    public SystemServiceRunnable(int kind, Context context, BlockingLatch latch) {
        this.kind = kind;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                CompatUtils.cachedAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        } finally {
            latch.countDown();
        }
    }
}
