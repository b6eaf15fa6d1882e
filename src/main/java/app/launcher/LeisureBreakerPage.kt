/*
 * Builds a selection page for leisure apps on top of SortHost, keeping only candidates that look
 * like games or appear in a fixed set of package names, sorted by AppInfo.DEFAULT_ORDER. A click
 * either turns the usage breaker preference off when nothing is selected, or passes the click to
 * the parent, either right away or inside a viewScope coroutine. A back press, when the settings
 * link is shown, opens settings instead and may leave a preference asking for breaker activation.
 */
package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.launch

class LeisureBreakerPage(
    val showSettingsLink: Boolean,
    val pageContext: PageContext,
    val usageRepository: UsageBreakerPolicy,
    val appCatalog: AppCatalog,
    preferenceStore: PreferenceStore,
    scope: ScopeContext
) : SortHost(
    (preferenceStore as PreferenceStoreImpl).host,
    1,
    scope,
    48
) {

    /**
     * The page offers exactly one category, built from the leisure title and selection description
     * strings.
     */
    override val categories = listOf(
        CategoryItem(
            activity,
            R.string.app_category_leisure,
            R.string.app_category_leisure_selection_description
        )
    )

    /**
     * Only read in onBackPressed; while false, a back press never writes the activation request
     * preference.
     */
    var usageBreakerActive: Boolean = false

    /**
     * All three checks must hold, so a selected app that is not a BlacklistEntry, or a hidden
     * BlacklistEntry, is not eligible.
     */
    override fun isBreakerEligible(app: AppInfo): Boolean {
        return !app.hidden && app is BlacklistEntry && app.selected
    }

    /**
     * The category lookup runs first and the set is checked only when no category ends with
     * "game"; an empty input list gives an empty result.
     */
    override suspend fun filterGamePackages(filteredList: ArrayList<AppInfo>): List<AppInfo> {
        val list = filteredList.filter {
            val packageId = it.packageName
            // kept if one of its categories ends with "game" or it is a known leisure app
            (appCatalog as CategoryManager).toLevel(
                packageId,
                PackageIdCompanion.context
            ).any { it.endsWith("game") } || setOf(
                "com.instagram.android", "reddit.news",
                "com.zhiliaoapp.musically", "anddea.youtube", "com.google.android.youtube",
                "ml.docilealligator.infinityforreddit", "ml.docilealligator.infinityforreddit.plus",
                "com.myinsta.android", "com.reddit.frontpage", "com.facebook.katana",
                "com.exampledev.reddit_sync", "com.android.youtube.premium", "com.instapro2.android",
                "com.instapro.android", "com.twitter.android", "cc.honista.app", "org.polymorphicshade.tubular",
                "xyz.blueskyweb.app", "com.futo.platformplayer", "com.qidian.QDReader",
                "com.ninegag.android.app", "com.bilibili.app.in", "com.xingin.xhs", "com.mobile.legends",
                "app.vger.voyager", "com.sampledev.reddit", "by.green.tuber", "com.dreamgames.royalkingdom",
                "com.supercell.clashroyale", "com.dts.freefireth", "eu.kanade.tachiyomi.sy",
                "com.supercell.clashofclans", "com.netease.newspike", "com.access_company.android.sh_jumpplus",
                "com.brave.browser", "com.radolyn.ayugram", "com.tumblr", "com.supercell.brawlstars",
                "jp.konami.pesam", "com.kwai.video", "com.gabama.monopostolite", "org.ironfoxoss.ironfox",
                "InfinityLoop1309.NewPipeEnhanced", "ai.socialapps.speakmaster", "org.mozilla.firefox",
                "eu.kanade.tachiyomi.j2k", "com.shopee.ph", "co.feeld", "com.vk.vkvideo",
                "com.super_toki.giraffe", "com.snapchat.android", "org.mozilla.firefox_beta", "com.shopee.th",
                "air.com.ubisoft.brawl.halla.platform.fighting.action.pvp", "com.habby.capybara",
                "com.ea.game.pvz2_row", "app.mihon", "com.plebstr.client", "com.RedNexusGamesInc.Peglin",
                "jp.konami.masterduel", "com.levelinfinite.sgameGlobal", "com.nekki.shadowfight2.paid",
                "com.dts.freefiremax", "com.loadcomplete.aichainsaw", "com.nvsgames.snap", "com.shopee.my",
                "com.kiwibrowser.browser", "mark.via.gp", "co.hinge.app", "com.vivaldi.browser",
                "com.demodev.harmonichackernews", "com.playstack.balatro.android", "com.whatsapp",
                "com.auxbrain.egginc", "com.miHoYo.GenshinImpact", "ee.dustland.android.solitaire",
                "jp.pokemon.pokemontcgp", "com.habby.archero", "com.tencent.tmgp.sgame", "com.ea.gp.fifamobile",
                "com.devsisters.ck", "com.rapidfiregames.backpackbrawl", "com.GalacticSlice.OneBitAdventure",
                "com.kurogame.wutheringwaves.global", "com.hsv.freeadblockerbrowser", "com.gof.global",
                "com.activision.callofduty.shooter", "be.vrt.vrtnu", "com.grumpyrhinogames.necromerger",
                "com.anilab.android", "com.world.youcinemobile", "com.gameloft.android.ANMP.GloftA9HM",
                "com.playstrom.hero.tower", "ai.character.app", "org.adblockplus.browser",
                "com.Sampleauthor.Messenger.external", "com.ChillyRoom.DungeonShooter", "com.pronetis.ironball2",
                "mu.note", "com.gamestar.pianoperfect"
            ).contains(packageId)
        }
        // Sorting after filtering makes the output order independent of the order of filteredList.
        return list.sortedWith(AppInfo.DEFAULT_ORDER)
    }

    override fun onClick(view: View) {
        // With no apps selected the breaker preference is written as false before the parent
        // handles the click.
        if (selectedApps.isEmpty()) {
            ActionDispatcher.putBooleanPref(preferences,
                "dralalio.launcher.key.ENABLE_USAGE_BREAKER", false
            )
            super.onClick(view)
            return
        }

        // The dismissal timestamp defaults to 0L, so if it was never stored the elapsed time is
        // the whole current epoch time, far over 31536000000 ms, and the period counts as ended.
        val hasUsageAccess =
            (usageRepository as UsageBreakerPolicyImpl).hasUsageAccess()
        // 365 days since the join prompt was last dismissed
        val wellbeingInitiativeCountingPeriodEnded =
            !(System.currentTimeMillis() - preferences.getLong(
                "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
                0L
            ) < 31536000000L)
        // Only the case with no usage access and an ended period defers the parent click into
        // viewScope; the return stops the click from also reaching the synchronous call below.
        if (!hasUsageAccess && wellbeingInitiativeCountingPeriodEnded) {
            viewScope.launch {
                super.onClick(view)
            }
            return
        }
        // Any other combination, including missing access within the period, hands the click to
        // the parent at once.
        super.onClick(view)
    }

    override fun onBackPressed(): Boolean {
        // Without the settings link the back press gets the parent's default handling.
        if (!showSettingsLink) {
            return super.onBackPressed()
        }
        // Settings is started before the current activity is recreated, and the method returns
        // true so the back press counts as handled.
        SettingsActivity.Companion.start(activity, null)
        activity.recreateWithFade()
        if (usageBreakerActive) {
            // The preference write runs in coroutineScope, so it may finish after this method has
            // already returned true.
            coroutineScope.launch {
                ActionDispatcher.putBooleanPref(preferences,
                    "dralalio.launcher.key.NEEDS_USAGE_BREAKER_ACTIVATION",
                    true
                )
            }
        }
        return true
    }

    companion object
}
