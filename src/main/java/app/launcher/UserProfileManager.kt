package app.launcher

import android.content.Context
import android.os.Process
import android.os.UserManager

/** The user profiles of the device. */
class UserProfileManager(val context: Context) {
    fun hasWorkProfile(): Boolean {
        val userManager = context.getSystemService(UserManager::class.java) ?: return false
        return userManager.userProfiles.any { it != Process.myUserHandle() }
    }
}
