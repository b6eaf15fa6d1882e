package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import kotlin.coroutines.Continuation

/**
 * The anycon voting card: the catalog apps without an anycon that the user may vote for, the ones
 * picked, the votes already cast on this device and the tip that invites the user to vote.
 */
class AnyconVotingController(
    @JvmField val prefs: SharedPreferences,
    @JvmField val source: IconCatalogSource,
    @JvmField val votingApi: VotingRepository,
    @JvmField val dialogs: Dialogs,
    @JvmField val errorReporter: CrashReporter,
) {
    /** The sheet the voting dialogs are shown in. */
    class Dialogs(@JvmField val host: DialogScope)

    /** The tip on the home screen that leads to the voting card. */
    class Tip(private val prefs: SharedPreferences) {
        val isShown: Boolean
            get() = !prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false)

        fun dismiss() {
            prefs.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true).apply()
        }
    }

    private val tip = Tip(prefs)

    @JvmField var votes: List<*> = emptyList<Any?>()
    @JvmField var candidates: List<Any?> = emptyList()
    @JvmField val selectedIcons = LinkedHashSet<Any?>()
    @JvmField var loaded = false
    /** Run when the card must be drawn again. */
    @JvmField var onChanged: Runnable? = null

    fun votingTip(): Tip = tip

    fun refresh() {
        onChanged?.run()
    }

    /** Takes the apps already voted for on this device out of the catalog. */
    fun dropVoted() {
        val voted = votes.mapNotNull { (it as? AppVoteRecord)?.alias }.toSet()
        source.catalog = IconCatalogSource.Catalog(source.catalog.entries.filter { it.alias !in voted })
    }

    companion object {
        /** The votes kept on this device; they are read at once, so this never suspends. */
        @JvmStatic
        fun loadVotes(controller: AnyconVotingController, continuation: Continuation<Any?>): Any? =
            controller.votingApi.loadVotes()

        /** An app can be voted for while no anycon is drawn for it. */
        @JvmStatic
        fun toCandidate(entry: CatalogEntry): CatalogEntry? = if (entry.drawn) null else entry
    }
}
