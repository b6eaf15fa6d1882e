package dralalio.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.LauncherUserInfo
import android.content.pm.UserInfo
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ItemEnvironment
import app.launcher.SelectionState
import app.launcher.ShortcutAction2
import app.launcher.UserProfile
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps
import org.robolectric.Shadows.shadowOf

/** J07: the built-in "work apps off/on" and private-space lock/unlock actions pause and resume that profile (quiet mode); hidden apps stay out of the home list. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class J07WorkProfileTest {
    @Test
    fun workAppsOffAndOnToggleTheWorkProfilesQuietMode() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val users = app.getSystemService(Context.USER_SERVICE) as UserManager
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        val work = UserHandle.of(10)
        val selection = GlobalContext.get().get<SelectionState>(SelectionState::class)
        val environment = ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0))

        ShortcutAction2(17, environment).perform(selection, null, null, null)
        assertTrue(users.isQuietModeEnabled(work))

        ShortcutAction2(16, environment).perform(selection, null, null, null)
        assertFalse(users.isQuietModeEnabled(work))
    }

    @Test
    fun hiddenAppsAreLeftOutOfTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.notes", "Notes")
        Apps.install(app, "com.example.games", "Games")
        GlobalContext.get().get<SharedPreferences>(SharedPreferences::class).edit()
            .putStringSet("dralalio.launcher.key.HIDDEN_APPS", setOf("com.example.games")).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Notes"), (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() })
    }

    /** The device's launcher service on a phone with a private space: profile 11 is the private space, other profiles are work profiles. */
    @Implements(LauncherApps::class)
    class PrivateSpaceLauncherApps : ShadowLauncherApps() {
        @Implementation
        fun getLauncherUserInfo(user: UserHandle): LauncherUserInfo = LauncherUserInfo.Builder(
            if (user.identifier == 11) UserManager.USER_TYPE_PROFILE_PRIVATE else UserManager.USER_TYPE_PROFILE_MANAGED, user.identifier
        ).build()
    }

    @Test
    @Config(shadows = [PrivateSpaceLauncherApps::class])
    fun privateSpaceLockAndUnlockLeaveTheWorkProfileAlone() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val users = app.getSystemService(Context.USER_SERVICE) as UserManager
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE)
        // Robolectric switches quiet mode only for profiles flagged managed
        shadowOf(users).addProfile(0, 11, "Private", UserInfo.FLAG_PROFILE or UserInfo.FLAG_MANAGED_PROFILE)
        val selection = GlobalContext.get().get<SelectionState>(SelectionState::class)
        val environment = ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0))

        ShortcutAction2(30, environment).perform(selection, null, null, null)
        assertTrue(users.isQuietModeEnabled(UserHandle.of(11)))
        assertFalse(users.isQuietModeEnabled(UserHandle.of(10)))

        ShortcutAction2(31, environment).perform(selection, null, null, null)
        assertFalse(users.isQuietModeEnabled(UserHandle.of(11)))
    }
}
