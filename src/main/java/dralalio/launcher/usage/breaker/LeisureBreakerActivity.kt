package dralalio.launcher.usage.breaker

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Bundle
import android.os.Process
import android.os.UserManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.launcher.AppCatalog
import app.launcher.AppEntry
import app.launcher.AppInfo
import app.launcher.BaseActivity
import app.launcher.BlacklistEntry
import app.launcher.CategoryItem
import app.launcher.LeisureBreakerPage
import app.launcher.PageContext
import app.launcher.PreferenceStoreImpl
import app.launcher.ProfileSource
import app.launcher.ScopeContext
import app.launcher.UsageBreaker
import app.launcher.UsageBreakerPolicyImpl
import app.launcher.BuilderSheet
import app.launcher.DialogContinuation
import app.launcher.DialogResult
import app.launcher.LauncherCoroutine
import app.launcher.SheetHost
import app.launcher.TaskRunner2
import app.launcher.WellbeingPromptView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import dralalio.launcher.R
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The leisure apps page of the usage breaker (the setup sheet's "select leisure apps"): hosts
 * [LeisureBreakerPage] and lists the apps it offers (with custom selection every app, else the
 * suggested leisure apps its filter keeps), each with a check box; the confirm button keeps the
 * checked apps as the breaker's apps (UsageBreaker.choose) and runs the page's click, back the
 * page's back.
 */
class LeisureBreakerActivity : BaseActivity() {
    lateinit var page: LeisureBreakerPage
    lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        val koin = GlobalContext.get()
        val prefs = preferences()
        // The page's tracker: whether the user joined the wellbeing initiative from its prompt.
        val participation = object : PageContext {
            override fun setParticipating(joined: Boolean) {
                prefs.edit().putBoolean(PARTICIPATING_KEY, joined).apply()
                // taking part sends the weekly usage report; leaving stops it
                app.launcher.UsageReportWorker.schedule(this@LeisureBreakerActivity, joined)
            }
        }
        page = LeisureBreakerPage(intent.getBooleanExtra(EXTRA_SETTINGS_LINK, false), participation, UsageBreakerPolicyImpl(this),
            koin.get<AppCatalog>(), PreferenceStoreImpl(this), ScopeContext(koin.get<ProfileSource>()))
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (category in page.categories) {
            list.addView(TextView(this).apply { text = category.text })
            (category as? CategoryItem)?.description?.let { d -> list.addView(TextView(this).apply { text = d }) }
        }
        // the packages the page offers: a chosen app it does not offer (put under the breaker from the item menu, or uninstalled) stays chosen
        val onPage = HashSet<String>()
        val confirm = Button(this).apply {
            text = getText(R.string.button_confirm)
            setOnClickListener { view ->
                UsageBreaker.choose(page.selectedApps.map { it.packageName } + UsageBreaker.chosenApps().filter { it !in onPage })
                page.onClick(view)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(this@LeisureBreakerActivity).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(confirm)
        })
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!page.onBackPressed()) finish()
            }
        })
        showInitiativeInvitation(prefs, participation)
        val chosen = UsageBreaker.chosenApps()
        val custom = intent.getBooleanExtra(EXTRA_CUSTOM_SELECTION, false)
        lifecycleScope.launch {
            val apps = installedApps(this@LeisureBreakerActivity)
            val offered = if (custom) apps.sortedWith(AppInfo.DEFAULT_ORDER) else page.filterGamePackages(apps)
            for (app in offered) {
                val entry = app as BlacklistEntry
                onPage += app.packageName
                entry.selected = app.packageName in chosen
                if (entry.selected) page.selectedItemInfoList.add(entry)
                list.addView(CheckBox(this@LeisureBreakerActivity).apply {
                    text = app.label
                    isChecked = entry.selected
                    setOnCheckedChangeListener { _, checked ->
                        entry.selected = checked
                        if (checked) page.selectedItemInfoList.add(entry) else page.selectedItemInfoList.remove(entry)
                    }
                })
            }
        }
    }

    /**
     * The wellbeing initiative's invitation above the page's apps (its prompt, LauncherCoroutine 7):
     * while the user does not take part and a year has passed since it was last answered (the year
     * the page's click counts too). Tapped, it asks with the initiative's join sheet
     * (DialogContinuation 1, "Count me in" / "No, thanks"); joining records the answer, which sends
     * the weekly usage report.
     */
    private fun showInitiativeInvitation(prefs: android.content.SharedPreferences, participation: PageContext) {
        val dismissedAt = prefs.getLong(JOIN_PROMPT_DISMISSED_KEY, 0L)
        if (prefs.getBoolean(PARTICIPATING_KEY, false) || System.currentTimeMillis() - dismissedAt < 31536000000L) return
        val initiative = object : WellbeingPromptView.Initiative {
            override suspend fun showJoinPrompt(text: String): Any? = suspendCancellableCoroutine { continuation ->
                // the sheet's buttons answer through the page's tracker
                val answer = object : PageContext {
                    override fun setParticipating(joined: Boolean) {
                        if (continuation.isActive) continuation.resume(if (joined) DialogResult.POSITIVE else DialogResult.NEGATIVE)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                BuilderSheet(DialogContinuation(1, text, answer) as Function1<Any?, Any?>)
                    .show(this@LeisureBreakerActivity, this@LeisureBreakerActivity as? SheetHost)
            }

            // joined: the initiative's thanks (TaskRunner2 3) in a sheet where the join sheet was
            override fun join() {
                participation.setParticipating(true)
                @Suppress("UNCHECKED_CAST")
                BuilderSheet(TaskRunner2(3) as Function1<Any?, Any?>)
                    .show(this@LeisureBreakerActivity, this@LeisureBreakerActivity as? SheetHost)
            }
        }
        val prompt = WellbeingPromptView(this, prefs, initiative)
        val invitation = TextView(this).apply { text = getText(R.string.digital_wellbeing_initiative) }
        invitation.setOnClickListener { view -> lifecycleScope.launch { LauncherCoroutine(prompt, view, 7).invoke(null) } }
        list.addView(invitation, 0)
    }

    companion object {
        /** Where the invitation's last answer time is kept (the page's click reads it too). */
        const val JOIN_PROMPT_DISMISSED_KEY = "dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP"
        const val EXTRA_CUSTOM_SELECTION = "custom_selection"
        const val EXTRA_SETTINGS_LINK = "settings_link"
        /** Where the page's wellbeing initiative answer is kept. */
        const val PARTICIPATING_KEY = "dralalio.launcher.key.WELLBEING_INITIATIVE_PARTICIPATING"

        /** The launchable apps of the user, as the page's entries. */
        fun installedApps(context: Context): ArrayList<AppInfo> {
            val user = Process.myUserHandle()
            val serial = context.getSystemService(UserManager::class.java)!!.getSerialNumberForUser(user)
            // an app per package (the breaker chooses packages): an app with two launchable activities once
            val activities = context.getSystemService(LauncherApps::class.java)!!.getActivityList(null, user).distinctBy { it.componentName.packageName }
            val apps = ArrayList<AppInfo>()
            for (info in activities) {
                val component = info.componentName
                val entry = AppEntry(0, component.packageName, component.className, serial, 0, 0, 0, 0, 0, 0, 0, null, null)
                apps.add(BlacklistEntry(entry, user, info.label, null))
            }
            return apps
        }
    }
}
