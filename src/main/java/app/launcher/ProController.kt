package app.launcher

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.Continuation

/**
 * Unlocks pro through a licence from the linked app. The licence server is not available here, so
 * every licence is refused.
 */
class ProController(@JvmField val linkManager: Any, @JvmField val proManager: Any) {
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** Set while a licence check is pending; cleared when its deadline passes. */
    @JvmField var flag = false

    companion object {
        @JvmStatic
        fun applyLicense(controller: ProController, license: LicenseInfo, callback: ProCallback, continuation: Continuation<Any?>): Any? {
            controller.flag = false
            callback.onLicenseResult(false)
            return Unit
        }
    }
}
