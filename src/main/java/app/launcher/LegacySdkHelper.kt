package app.launcher

/** The platform helpers for releases before Android 7.0. */
object LegacySdkHelper : SdkHelper
