package dralalio.launcher

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import app.launcher.ItemEnvironment
import app.launcher.SelectionState
import app.launcher.ShortcutAction2
import app.launcher.UserProfile
import dralalio.launcher.accessibility.LockAccessibilityService
import android.content.SharedPreferences
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import dralalio.launcher.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.launcher.Page

/** The home screen's lock action locks through the quick-lock accessibility service, or asks to turn it on. */
@RunWith(RobolectricTestRunner::class)
class QuickLockTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> await(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theLockActionLocksThroughTheAccessibilityService() {
        Host.startProviders(app)
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val lock = ShortcutAction2(7, ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0)))
        val selection = GlobalContext.get().get<SelectionState>()

        // the service is not turned on: the accessibility disclosure, then the accessibility settings open
        lock.perform(selection, View(app), null, null)
        val disclosure = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
        ScreenTaps.click(disclosure, app.getString(R.string.button_understood))
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, await { shadowOf(app).nextStartedActivity }?.action)

        // turned on: the system finds the service by its action, bind permission and description, and the screen is locked through it
        val found = app.packageManager.queryIntentServices(Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(app.packageName), android.content.pm.PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals(LockAccessibilityService::class.java.name, found.name)
        assertEquals(android.Manifest.permission.BIND_ACCESSIBILITY_SERVICE, found.permission)
        assertEquals(R.xml.lock_accessibility_service, found.metaData.getInt(AccessibilityService.SERVICE_META_DATA))
        val controller = Robolectric.buildService(LockAccessibilityService::class.java).create()
        val service = controller.get()
        ReflectionHelpers.callInstanceMethod<Unit>(service, "onServiceConnected")
        lock.perform(selection, View(app), null, null)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
            await { shadowOf(service).globalActionsPerformed.takeIf { it.isNotEmpty() } })
        controller.destroy()
        // turned off again: the lock opens the accessibility settings again (the disclosure once accepted)
        lock.perform(selection, View(app), null, null)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, await { shadowOf(app).nextStartedActivity }?.action)
    }

    /** With Double-tap to lock on, one tap on home's empty space does nothing, a second one within 300 ms locks. */
    @Test
    fun aDoubleTapOnHomeLocksWhileTheLockIsOn() {
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).commit()
        val controller = Robolectric.buildService(LockAccessibilityService::class.java).create()
        ReflectionHelpers.callInstanceMethod<Unit>(controller.get(), "onServiceConnected")
        val activity = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val list = activity.findViewById<View>(R.id.recycler_view)
        val tap = {
            val (x, y, t) = Triple(list.width / 2f, list.height - 5f, android.os.SystemClock.uptimeMillis())
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
        tap()
        // a second tap 400 ms later is a new first tap (the lock action runs off the main thread)
        ShadowSystemClock.advanceBy(Duration.ofMillis(400))
        tap()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(controller.get()).globalActionsPerformed.isEmpty())
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        tap()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
            await { shadowOf(controller.get()).globalActionsPerformed.takeIf { it.isNotEmpty() } })
        // Double-tap to lock turned off: a double tap no longer locks
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false).commit()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        repeat(2) { tap() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(controller.get()).globalActionsPerformed.size)
        controller.destroy()
    }

    /** With Double-tap to lock on, two quick taps on an app's row (they open the app) and two quick flicks up through the apps scroll the list do not lock (a scroll is no tap). */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun twoQuickFlicksThroughTheAppsDoNotLock() {
        Host.startProviders(app)
        ('A'..'Z').forEach { Apps.install(app, "com.example.app$it", "$it app") }
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).commit()
        val controller = Robolectric.buildService(LockAccessibilityService::class.java).create()
        ReflectionHelpers.callInstanceMethod<Unit>(controller.get(), "onServiceConnected")
        val list = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        repeat(2) {
            val (x, t) = list.width / 2f to android.os.SystemClock.uptimeMillis()
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, list.height - 20f, 0))
            for (k in 1..5) list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 10, android.view.MotionEvent.ACTION_MOVE, x, list.height - 20f - k * 80, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, list.height - 420f, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(list.computeVerticalScrollOffset() > 0)
        // the list at rest, two quick taps on an app's row (they open the app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val row = (0 until list.childCount).map { list.getChildAt(it) }.last { it.tag is app.launcher.App }
        repeat(2) {
            val (x, y, t) = Triple(row.x + row.width / 2f, row.y + row.height / 2f, android.os.SystemClock.uptimeMillis())
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
        // the lock action runs off the main thread
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(controller.get()).globalActionsPerformed.isEmpty())
        controller.destroy()
    }

    /** Home's quick-lock tip (double-tap to lock): Learn more, Understood, the service turned on in the settings; then a double tap locks. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun afterTheQuickLockTipsSetUpADoubleTapOnHomeLocks() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val list = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().findViewById<View>(R.id.recycler_view)
        ScreenTaps.click(list, app.getString(R.string.button_learn_more))
        ScreenTaps.click(await { ShadowDialog.getLatestDialog()?.window?.decorView }!!, app.getString(R.string.button_understood))
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, await { shadowOf(app).nextStartedActivity }?.action)
        val controller = Robolectric.buildService(LockAccessibilityService::class.java).create()
        ReflectionHelpers.callInstanceMethod<Unit>(controller.get(), "onServiceConnected")
        repeat(2) {
            val (x, y, t) = Triple(list.width / 2f, list.height - 5f, android.os.SystemClock.uptimeMillis())
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
            await { shadowOf(controller.get()).globalActionsPerformed.takeIf { it.isNotEmpty() } })
        controller.destroy()
    }

    /** A fling up on home's action button runs its swipe (the home screen's shouldAnimateFab): in the free version its Pro sheet; home stays. */
    @Test
    fun aFlingUpOnTheActionButtonOffersItsProFeatureInTheFreeVersion() {
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        flingUp(activity.findViewById(R.id.large_fab))
        val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).contains("Action button · Swipe-up action"))
        assertEquals(Page.HOME, activity.pageNavigator().currentPage())
    }

    private fun flingUp(fab: View) {
        val (x, t) = fab.width / 2f to android.os.SystemClock.uptimeMillis()
        fab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 40f, 0))
        for (k in 1..4) fab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 10, android.view.MotionEvent.ACTION_MOVE, x, 40f - k * 60, 0))
        fab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, -200f, 0))
    }

    /** A short flick up within the action button is its swipe only (the Pro sheet): search does not also open as by a tap. */
    @Test
    fun aShortFlickUpOnTheActionButtonIsNotAlsoATap() {
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val fab = activity.findViewById<View>(R.id.large_fab)
        val (x, t) = fab.width / 2f to android.os.SystemClock.uptimeMillis()
        listOf(fab.height - 4f, fab.height / 2f, 4f, 4f).forEachIndexed { k, y ->
            fab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 10, if (k == 0) 0 else if (k == 3) 1 else 2, x, y, 0))
        }
        assertTrue(await { ShadowDialog.getLatestDialog() } != null)
        assertEquals(Page.HOME, activity.pageNavigator().currentPage())
    }

    /** With pro, a fling up on the action button runs its action and springs the button back to its place (it stayed at the screen's top). */
    @Test
    fun withProAFlungActionButtonSpringsBackToItsPlace() {
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        val fab = activity.findViewById<View>(R.id.large_fab)
        val top = fab.y
        flingUp(fab)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(top, fab.y)
    }

    /** Before Android 9 the lock needs root; the root shell library's stand-in grants none: the root-denied dialog, no lock. */
    @Test
    fun withoutTheLockApiARefusedRootShowsTheRootDeniedDialog() {
        Host.startProviders(app)
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O_MR1)
        try {
            ShortcutAction2(7, ItemEnvironment(app, UserProfile(Process.myUserHandle(), 0)))
                .perform(GlobalContext.get().get<SelectionState>(), View(home), null, null)
            val dialog = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
            assertTrue(ScreenTaps.texts(dialog).containsAll(listOf(app.getString(R.string.root_access_denied),
                app.getString(R.string.root_access_denied_lock_screen_text))))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** The settings' Features screen (the terms accepted); its activity stays referenced while the test waits for its sheets. */
    private fun openFeatures(): View {
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        return root
    }

    /** Features → "Lock method" with the service off: the disclosure sheet; [answer] is the button pressed. */
    private fun turnOnTheLock(answer: String): SharedPreferences {
        Host.startProviders(app)
        val root = openFeatures()
        // its title starts with a badge's place holder
        ScreenTaps.click(root, ScreenTaps.texts(root).single { it.trim() == app.getString(R.string.pref_lock_screen_implementation) })
        val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
        assertTrue(ScreenTaps.texts(sheet).toString(),
            ScreenTaps.texts(sheet).contains(app.getString(R.string.quick_lock_accessibility_dialog_title_settings)))
        ScreenTaps.click(sheet, answer)
        shadowOf(Looper.getMainLooper()).idle()
        return GlobalContext.get().get(SharedPreferences::class)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun turningTheLockOnShowsTheDisclosureThenTheAccessibilitySettings() {
        val prefs = turnOnTheLock(app.getString(R.string.button_understood))
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, await { shadowOf(app).nextStartedActivity }?.action)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED", false))
        assertTrue(prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false))
        // home's quick-lock tip, which asks for the same disclosure, is gone
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val tip = app.getString(R.string.quick_lock_accessibility_onboarding_message_v2)
        assertFalse(ScreenTaps.texts(home.findViewById(R.id.recycler_view)).contains(tip))
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun decliningTheDisclosureLeavesTheLockOff() {
        val prefs = turnOnTheLock(app.getString(R.string.button_keep_disabled))
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED", false))
        assertFalse(prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false))
    }

    /** Features → "Gesture navigation" (offered where the remote setting asks for it): the gesture navigation sheet. */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun theGestureNavigationEntryShowsItsExplainer() {
        Host.startProviders(app)
        GlobalContext.get().get<app.launcher.SettingsStore>().put("force_show_gesture_navigation_explainer", true)
        val root = openFeatures()
        ScreenTaps.click(root, app.getString(R.string.dialog_gesture_navigation_title))
        val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
        assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).contains(app.getString(R.string.dialog_xiaomi_gesture_navigation_message)))
    }

    /** A Samsung phone with gesture navigation: a home press on home may be its recents gesture, so the gesture-in-use sheet shows; after "I understand" a press opens search. */
    @Test
    fun onASamsungWithGesturesAHomePressFirstExplainsTheRecentsGesture() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        val maker = Build.MANUFACTURER
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "samsung")
        try {
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java, intent).setup()
            home.windowFocusChanged(true)
            // side back gestures, and a bottom gesture area taller than the navigation bar
            ViewCompat.dispatchApplyWindowInsets(home.get().findViewById(R.id.root_view), WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemGestures(), Insets.of(40, 0, 40, 60))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 20)).build())
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            home.newIntent(intent)
            val sheet = await { ShadowDialog.getLatestDialog()?.window?.decorView }!!
            assertTrue(ScreenTaps.texts(sheet).toString(), ScreenTaps.texts(sheet).any { it.contains(app.getString(R.string.samsung_recent_gesture_title)) })
            ScreenTaps.click(sheet, app.getString(R.string.button_i_understand))
            shadowOf(Looper.getMainLooper()).idle()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            home.newIntent(intent)
            assertEquals(Page.SEARCH, home.get().homeButtonHandler.pageNavigator.currentPage())
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
        }
    }

    /** MIUI 12: the home tip's More shows the gesture navigation sheet; its Dismiss marks the notice seen and the tip leaves home. */
    @Test
    fun onMiui12DismissingTheGestureSheetTakesTheGestureTipOffHome() {
        val brand = Build.BRAND
        val incremental = Build.VERSION.INCREMENTAL
        // the tips are chosen as the program starts
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "xiaomi")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "INCREMENTAL", "V12.5.1.0")
        try {
            Host.startProviders(app)
            GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
            val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
            val list = home.findViewById<View>(R.id.recycler_view)
            val tip = app.getString(R.string.dialog_xiaomi_gesture_navigation_summary)
            assertTrue(ScreenTaps.texts(list).toString(), ScreenTaps.texts(list).contains(tip))
            ScreenTaps.click(list, app.getString(R.string.button_more))
            ScreenTaps.click(await { ShadowDialog.getLatestDialog()?.window?.decorView }!!, app.getString(R.string.button_dismiss))
            assertTrue(ScreenTaps.texts(list).toString(), await { ScreenTaps.texts(list).takeIf { tip !in it } } != null)
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "INCREMENTAL", incremental)
        }
    }
}
