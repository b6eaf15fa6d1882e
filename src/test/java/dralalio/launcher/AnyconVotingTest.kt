package dralalio.launcher

import app.launcher.AnyconAlias
import app.launcher.AnyconVote
import app.launcher.VotingRepository
import app.launcher.SettingsStore
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.os.Process
import org.junit.Assert.assertFalse
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import dralalio.launcher.util.exception.HttpException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** Anycon votes need a signed-in account; sign-in is refused here, so a vote is answered 400 and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnyconVotingTest {
    private val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += ex.requestURI.toString()
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
    }
    private val votes = listOf(AnyconVote(AnyconAlias("com.example.mail"), 3))

    @Before
    fun start() {
        Host.serveApi(server)
        Host.startProviders(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        Host.stopApi(server)
    }

    @Test
    fun votesMarkedAsCastAreKeptOnTheDevice() {
        val voting = GlobalContext.get().get<VotingRepository>(VotingRepository::class)
        assertTrue(voting.loadVotes().isEmpty())
        voting.markVoted(votes)
        assertEquals(listOf(AppVoteRecord("com.example.mail", 3)), voting.loadVotes())
    }

    @Test
    fun theVotingCardListsAnAppAndAVoteWithoutAnAccountIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.example.chat", "Chat")
        val label = app.getSystemService(LauncherApps::class.java)!!.getActivityList("com.example.mail", Process.myUserHandle())[0].label.toString()
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("anycon_voting_end_date", System.currentTimeMillis() + 86_400_000L)
        // Icon settings > the voting row (shown while the voting runs) > the card
        ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.anycons_voting_title))
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(label) }
        val card = ShadowDialog.getLatestDialog().window!!.decorView
        ScreenTaps.click(card, label)
        // Chat ticked, then unticked: no vote for it
        ScreenTaps.click(card, "Chat")
        ScreenTaps.click(card, "Chat")
        ScreenTaps.click(card, app.getString(R.string.button_vote))
        Host.waitFor { ShadowDialog.getLatestDialog().window!!.decorView !== card }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(confirm).any { it.startsWith("com.example.mail") })
        assertTrue(ScreenTaps.texts(confirm).none { it.contains("com.example.chat") })
        ScreenTaps.click(confirm, app.getString(R.string.button_vote))
        Host.waitFor { ShadowLog.getLogsForTag("ErrorReporter").any { it.throwable is HttpException } }
        assertEquals(400, (ShadowLog.getLogsForTag("ErrorReporter").first { it.throwable is HttpException }.throwable as HttpException).statusCode)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        assertTrue(GlobalContext.get().get<VotingRepository>(VotingRepository::class).loadVotes().isEmpty())
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
        assertTrue(requests.none { it.startsWith("/voting/") })
    }

    /** Once the voting ended and no results are out, icon settings show no voting row. */
    @Test
    fun iconSettingsLeaveOutTheVotingRowOnceTheVotingEnded() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("anycon_voting_end_date", System.currentTimeMillis() - 1)
        assertFalse(ScreenTaps.texts(IconSettingsScreen.open()).contains(app.getString(R.string.anycons_voting_title)))
    }

    /** Once the results are out (the remote settings say so), icon settings' results row shows them, with the user's votes. */
    @Test
    fun iconSettingsResultsRowShowsTheResults() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("anycon_voting_show_results", true)
        GlobalContext.get().get<VotingRepository>(VotingRepository::class).markVoted(votes)
        val page = IconSettingsScreen.open()
        ScreenTaps.click(page, app.getString(R.string.anycons_voting_title))
        Host.waitFor { ShadowDialog.getLatestDialog().window!!.decorView !== page }
        val shown = ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(listOf(app.getString(R.string.anycons_voting_title), app.getString(R.string.voting_results_subtitle)), shown.take(2))
        // the counts, the vote cast still waiting for its icon, and Great
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.voting_results_total_votes),
            app.getString(R.string.voting_results_user_votes_not_added_icons, "com.example.mail"), app.getString(R.string.button_great))))
        // Learn more opens the voting's help article
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_learn_more))
        assertEquals("https://help.app.example/article/154-anycons-voting", shadowOf(app).nextStartedActivity?.dataString)
    }

    /** An app whose anycon is drawn through an alias (the icon of an app it stands for) is not offered for a vote. */
    @Test
    fun theVotingCardLeavesOutAnAppWhoseAnyconIsDrawnThroughAnAlias() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.samsung.android.forest", "Forest")
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("anycon_voting_end_date", System.currentTimeMillis() + 86_400_000L)
        ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.anycons_voting_title))
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Mail") }
        assertFalse(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Forest"))
    }

    /** An app already voted for on this device is not offered again. */
    @Test
    fun theVotingCardLeavesOutAnAppAlreadyVotedFor() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.example.chat", "Chat")
        GlobalContext.get().get<VotingRepository>(VotingRepository::class).markVoted(votes)
        GlobalContext.get().get<SettingsStore>(SettingsStore::class).put("anycon_voting_end_date", System.currentTimeMillis() + 86_400_000L)
        ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.anycons_voting_title))
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Chat") }
        assertFalse(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Mail"))
    }

    /** Once the remote settings say the voting runs, home shows its tip: the tip's dialog votes (the voting card), its Dismiss keeps the tip away. */
    @Test
    fun whileTheVotingRunsTheHomeTipOpensTheVotingAndItsDismissIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        koin.get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Apps.install(app, "com.example.mail", "Mail")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)!!
        val tip = app.getString(R.string.voting_tip_description)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { ScreenTaps.texts(it).contains(tip) }
        // the start found the voting not running: no tip
        assertEquals(null, row())
        // the remote settings arrive after the start: the tip is due now
        koin.get<SettingsStore>(SettingsStore::class).put("anycon_voting_end_date", System.currentTimeMillis() + 86_400_000L)
        koin.get<SettingsStore>(SettingsStore::class).fetch(true)
        shadowOf(Looper.getMainLooper()).idle()
        // the tip's button opens the voting dialog; its Vote opens the voting card
        ScreenTaps.click(row()!!, app.getString(R.string.button_vote))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(ScreenTaps.texts(dialog).contains(app.getString(R.string.concatenation_middot, app.getString(R.string.anycons_voting_title), app.getString(R.string.now_live))))
        ScreenTaps.click(dialog, app.getString(R.string.button_vote))
        Host.waitFor { ShadowDialog.getLatestDialog().window!!.decorView.let { it !== dialog && ScreenTaps.texts(it).contains("Mail") } }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Mail"))
        // the tip's Dismiss: stored, and the tip leaves home
        ScreenTaps.click(row()!!, app.getString(R.string.button_dismiss))
        assertTrue(koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false))
        assertEquals(null, row())
        // the tip dialog's Learn more opens the voting article
        val learnMore = generateSequence(listOf(dialog)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.TextView>().first { it.text.endsWith(app.getString(R.string.button_learn_more)) }
        (learnMore.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java).single().onClick(learnMore) }
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("/154-anycons-voting"))
    }
}
