package app.launcher;

import android.net.Uri;
import java.io.IOException;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks a tagged holder answers, chosen by its kind: an icon bitmap, a prepared result,
 * the lock screen switch and a merged manifest.
 */
public interface ActionListener {
    void deliverBitmap(IconDescriptor descriptor, BitmapCallback callback);

    Object getResult(Function1 action, ResumeHandle handle);

    boolean isLockScreenEnabled(PreferenceItem item, boolean enabled);

    Object loadMergedResult(Uri uri, ReaderSource source) throws IOException;
}
