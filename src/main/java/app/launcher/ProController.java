package app.launcher;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unlocks pro through a licence from the linked app. The licence server is not available here, so
 * every licence is refused.
 */
public final class ProController {
    public final Object linkManager;
    public final Object proManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set while a licence check is pending; cleared when its deadline passes. */
    public boolean flag;

    public ProController(Object linkManager, Object proManager) {
        this.linkManager = linkManager;
        this.proManager = proManager;
    }

    public static Object applyLicense(ProController controller, LicenseInfo license, ProCallback callback, Continuation continuation) {
        controller.flag = false;
        callback.onLicenseResult(false);
        return Unit.INSTANCE;
    }
}
