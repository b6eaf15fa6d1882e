package dralalio.launcher

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.launcher.ActivityWithGooglePermissions
import app.launcher.FirstStartFragment
import app.launcher.HostState
import app.launcher.OnboardingCardFactory
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 16 h into the trial as default home app, home reminds the user to keep it; a cleared trial takes the tip away. */
@RunWith(RobolectricTestRunner::class)
class DefaultLauncherReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val trialStart = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP"

    /** Whether home shows the reminder's tip. */
    private fun shown() = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>()
        .any { it.message.toString() == app.getString(R.string.keep_new_default_launcher_tip_message) }

    @Test
    fun theReminderComesAfter16HoursOfTrial() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putLong(trialStart, System.currentTimeMillis() - 3_600_000L).commit()
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // one hour in: not yet
        assertFalse(shown())

        prefs.edit().putLong(trialStart, System.currentTimeMillis() - 17 * 3_600_000L).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown())

        // the user's choice clears the trial: the tip leaves
        prefs.edit().putLong(trialStart, 0L).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown())
    }

    @Test
    fun theReminderComesWhileHomeKeepsRunning() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the trial started 2 s short of 16 h ago: not yet
        prefs.edit().putLong(trialStart, System.currentTimeMillis() - 16 * 3_600_000L + 2_000L).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown())

        // the reminder reads the wall clock: the 16 h pass, then the user comes back to home
        Thread.sleep(2_500L)
        home.pause().resume()
        Host.waitFor { shown() }
        assertTrue(shown())
    }

    /** Opened from another app's launcher: [held] tells whether this app holds the home role already. */
    private fun openFromAnotherLauncher(held: Boolean): HomeActivity {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_HOME)
            if (held) addHeldRole(RoleManager.ROLE_HOME)
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun openedFromAnotherLauncherItAsksForTheHomeRoleAndAGrantStartsTheTrial() {
        val home = openFromAnotherLauncher(held = false)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.app.role.action.REQUEST_ROLE", request?.intent?.action)
        assertEquals(0L, prefs.getLong(trialStart, 0L))

        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getLong(trialStart, 0L) > System.currentTimeMillis() - 60_000L)
        // the role asked for is the home app's
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME))
    }

    /** A first start opened from another launcher asks for the home role once the terms are accepted, not over them. */
    @Test
    fun aFirstStartFromAnotherLauncherAsksForTheHomeRoleAfterTheTerms() {
        Host.startProviders(app)
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        val first = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(first).nextStartedActivityForResult)
        val terms = first.supportFragmentManager.fragments.filterIsInstance<FirstStartFragment>().single()
        Host.waitFor { terms.termsRevealed }
        terms.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(ActivityWithGooglePermissions::class.java, shadowOf(app).nextStartedActivity).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("android.app.role.action.REQUEST_ROLE", shadowOf(home).nextStartedActivityForResult?.intent?.action)
        androidx.work.WorkManager.getInstance(app).cancelAllWork()
    }

    @Test
    fun aHomeAppGivenUpDuringTheTrialIsAskedForAgain() {
        // the trial ran, then the user chose another home app in the system settings
        prefs.edit().putLong(trialStart, System.currentTimeMillis() - 3_600_000L).commit()
        val home = openFromAnotherLauncher(held = false)
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.app.role.action.REQUEST_ROLE", request?.intent?.action)
        assertEquals(0L, prefs.getLong(trialStart, 0L))

        // the user turns the request down: no trial starts
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, prefs.getLong(trialStart, 0L))
    }

    @Test
    fun theDefaultHomeAppIsNotAsked() {
        val home = openFromAnotherLauncher(held = true)
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }

    @Test
    fun aSuppressedPromptIsNotShown() {
        // the tester's toggle (secret command toggle_set_launcher_prompt)
        prefs.edit().putBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", true).commit()
        val home = openFromAnotherLauncher(held = false)
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }

    /** Home's reminder tip tapped (its Choose button, as home draws it), and [button] tapped on the sheet it opens. */
    private fun answerTheReminder(activity: HomeActivity, button: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = app.getString(R.string.keep_new_default_launcher_tip_message)
        val list = activity.findViewById<android.view.ViewGroup>(R.id.recycler_view)
        val card = (0 until list.childCount).map { list.getChildAt(it) }.single { row -> ScreenTaps.views(row).any { it is android.widget.TextView && it.text.toString() == reminder } }
        ScreenTaps.views(card).filterIsInstance<android.widget.Button>().single { it.text == app.getText(R.string.button_choose) }.performClick()
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (button == 0) sheet.cancel() else ScreenTaps.click(sheet.window!!.decorView, app.getString(button))
    }

    /** The reminder's sheet closed without an answer ([answerTheReminder] with 0): the trial runs on, the tip stays. */
    @Test
    fun theReminderClosedWithoutAnAnswerStays() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putLong(trialStart, System.currentTimeMillis() - 17 * 3_600_000L).commit()
        Host.startProviders(app)
        answerTheReminder(Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get(), 0)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getLong(trialStart, 0L) != 0L && shown())
    }

    /** The reminder's Switch back, as the default home app: the home app settings (a role request can't give the role away). */
    @Test
    fun theRemindersSwitchBackOpensTheHomeAppSettings() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putLong(trialStart, System.currentTimeMillis() - 17 * 3_600_000L).commit()
        Host.startProviders(app)
        shadowOf(app.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_HOME)
            addHeldRole(RoleManager.ROLE_HOME)
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        answerTheReminder(activity, R.string.button_switch_back)
        Host.waitFor { prefs.getLong(trialStart, -1L) == 0L && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /** The reminder's Keep: the trial ends (its start cleared), and a new start of home doesn't remind again. */
    @Test
    fun theRemindersKeepEndsTheTrialAndNoReminderComesAfterARestart() {
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2)
            .putLong(trialStart, System.currentTimeMillis() - 17 * 3_600_000L).commit()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        answerTheReminder(activity, R.string.button_keep)
        Host.waitFor { !shown() }
        assertEquals(0L, prefs.getLong(trialStart, -1L))

        // a new process: home opens without the reminder
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown())
        // Keep opens no screen (neither the role request nor the home settings)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
