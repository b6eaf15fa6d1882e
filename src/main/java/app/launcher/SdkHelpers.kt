package app.launcher

/** The platform helpers for one range of Android releases; CompatSupport.getSdkHelper picks the one for this device. */
interface SdkHelper

/** The platform helpers for Android 11 and later. */
object Sdk30Helper : SdkHelper

/** The platform helpers for Android 10. */
object Sdk29Helper : SdkHelper

/** The platform helpers for Android 9; the companion is the helper. */
class Sdk28Helper {
    companion object : SdkHelper
}
