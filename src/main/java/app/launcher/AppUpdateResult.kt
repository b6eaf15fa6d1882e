package app.launcher

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The store's answer on an update: code is its update availability (2: available), days how long it has been out. */
class AppUpdateResult(@JvmField val info: AppUpdateInfo) {
    val code: Int get() = info.updateAvailability()
    val days: Int? get() = info.clientVersionStalenessDays()
}
