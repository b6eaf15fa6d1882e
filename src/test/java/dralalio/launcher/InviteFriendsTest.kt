package dralalio.launcher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.SettingsStore
import dralalio.launcher.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings > Help > Invite a friend: the invite dialog shows the rewards from the remote config (default 50 days) and its button shares the app. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the invite dialog as a user does, from Settings > Help > Invite a friend, and answers its texts. */
    private fun openInvite(remote: Map<String, Any>): List<TextView> {
        val config = GlobalContext.get().get<SettingsStore>(SettingsStore::class)
        remote.forEach { (key, value) -> config.put(key, value) }
        val root = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<View>(R.id.root_view)!!
        ScreenTaps.click(root, "Help")
        ScreenTaps.click(root, "Invite a friend")
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theRewardsAreTheRemoteTrialDaysAndInvitingOpensTheShareSheet() {
        val dialog = openInvite(emptyMap())
        val shown = dialog.map { it.text.toString() }
        assertTrue(shown.toString(), shown.any { it.contains("Your friend gets 50 days of Pro for free.") })
        assertTrue(shown.toString(), shown.any { it.contains("You get 50 days of Pro for free.") })
        assertTrue(shown.toString(), shown.any { it.contains("Invitations are subject to the") })

        val button = dialog.first { it.text.toString() == "Invite" }
        button.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val send = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=dralalio.launcher"))
        // the text is the store link itself, which the friend can open
        assertEquals("https", android.net.Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)).scheme)
        // a text share, so the sheet offers the apps that take text
        assertEquals("text/plain", send.type)
        // the learn-more link opens the program's help article
        val learnMore = dialog.first { it.text.toString().endsWith("Learn more") }
        (learnMore.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(learnMore) }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!.endsWith("/168-invite-friends-earn-rewards"))
        // and the terms link opens the programme's terms
        val terms = dialog.first { it.text.toString().contains("Invitations are subject to the") }
        (terms.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(terms) }
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!.endsWith("/146-invite-terms"))
    }

    @Test
    fun theRemoteConfigSetsTheDaysAndCanHideTheTerms() {
        val shown = openInvite(mapOf("invite_reward_trial_days" to 14, "show_invite_program_terms" to false)).map { it.text.toString() }
        assertTrue(shown.toString(), shown.any { it.contains("Your friend gets 14 days of Pro for free.") })
        assertTrue(shown.toString(), shown.any { it.contains("You get 14 days of Pro for free.") })
        assertFalse(shown.toString(), shown.any { it.contains("Invitations are subject to the") })
    }

    @Test
    fun withoutABrowserTheDialogsLinksToastInsteadOfCrashing() {
        val dialog = openInvite(emptyMap())
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val links = dialog.flatMap { view -> (view.text as? android.text.Spanned)?.let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).map { span -> view to span } }.orEmpty() }
        links.forEach { (view, link) -> link.onClick(view) }
        // the terms and the learn-more link
        assertEquals(2, links.size)
        assertEquals(toasts + 2, org.robolectric.shadows.ShadowToast.shownToastCount())
    }
}
