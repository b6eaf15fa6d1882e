package app.launcher

/**
 * The platform helpers for Android 7 to 8.1; as for Sdk28Helper, the companion is the helper. An
 * instance is a marker of the kind given, told apart by identity.
 */
class Sdk24Helper(@JvmField val kind: Int) {
    companion object : SdkHelper
}
