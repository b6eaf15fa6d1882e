package app.launcher

import android.content.Context
import android.os.Process
import android.os.UserManager

/** The Android user (profile) the launcher runs as: its serial number on this device. */
class UserInfoProvider(private val context: Context) {
    val userSerial: Long
        get() = context.getSystemService(UserManager::class.java).getSerialNumberForUser(Process.myUserHandle())
}
