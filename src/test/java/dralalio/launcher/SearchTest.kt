package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import app.launcher.LaunchModeValues
import app.launcher.Page
import app.launcher.TermsMigrationManager
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import app.launcher.BillingCoroutine
import app.launcher.ContactItem
import app.launcher.ContactSearchProvider
import app.launcher.ContactsHeaderItem
import app.launcher.ContactsRepository
import app.launcher.PermissionChecker
import app.launcher.PermissionRequestItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.math.MathContext
import com.ezylang.evalex.Expression
import android.widget.TextView
import android.content.pm.LauncherApps
import android.view.inputmethod.InputMethodManager
import android.content.pm.ShortcutInfo
import androidx.recyclerview.widget.RecyclerView
import app.launcher.App
import app.launcher.CalculatorResult
import app.launcher.RecentSearchItem
import app.launcher.SearchHistoryRepository
import app.launcher.CalculatorSource
import app.launcher.StoreSearchItem
import org.robolectric.annotation.GraphicsMode
import android.os.UserHandle
import android.os.UserManager
import app.launcher.FavoritesDao
import app.launcher.HiddenAppsStore
import app.launcher.AppCatalogSync
import app.launcher.ListingItem
import app.launcher.SuggestionEntry
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLauncherApps

/** Search opens from a home press on the home page (HOME_SEARCH) and takes a typed query; its contacts and calculator parts. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    private lateinit var prefs: SharedPreferences

    @Before
    fun start() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        // the terms are accepted: no first-start screen covers home
        GlobalContext.get().get<TermsMigrationManager>(TermsMigrationManager::class).saveAcceptedVersion(LaunchModeValues.V2)
        prefs = GlobalContext.get().get(SharedPreferences::class)
    }

    private fun pressHome(controller: ActivityController<HomeActivity>) {
        // presses within 700 ms of the start or of the last press are part of it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        controller.newIntent(home)
    }

    @Test
    fun aHomePressOnHomeOpensSearchWhichTakesTheQuery() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        val navigator = controller.get().homeButtonHandler.pageNavigator
        // the first press only runs the one-time Samsung recents-gesture check
        pressHome(controller)
        assertEquals(Page.HOME, navigator.currentPage())
        pressHome(controller)
        assertEquals(Page.SEARCH, navigator.currentPage())
        controller.get().startSearch("ab", false, null, false)
        assertEquals("ab", controller.get().searchBarController.searchField.text.toString())
    }

    @Test
    fun theSearchAHomePressOpensTakesTheKeyboardAndBackPutsItAway() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        val keyboard = shadowOf(controller.get().getSystemService(InputMethodManager::class.java))
        pressHome(controller)
        pressHome(controller)
        assertTrue(controller.get().searchBarController.searchField.isFocused)
        assertTrue(keyboard.isSoftInputVisible)
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertFalse(keyboard.isSoftInputVisible)
    }

    @Test
    fun withHomeSearchOffAHomePressStaysHome() {
        prefs.edit().putBoolean("dralalio.launcher.key.HOME_SEARCH", false).commit()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.windowFocusChanged(true)
        pressHome(controller)
        pressHome(controller)
        assertEquals(Page.HOME, controller.get().homeButtonHandler.pageNavigator.currentPage())
    }

    /** Home's round search button shows an icon (it stood blank: no icon, no text) and opens search. */
    @Test
    fun homesRoundSearchButtonShowsAnIconAndOpensSearch() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val fab = activity.largeFab
        assertTrue(fab.isShown && fab.drawable != null)
        fab.performClick()
        assertEquals(Page.SEARCH, activity.homeButtonHandler.pageNavigator.currentPage())
    }

    @Test
    fun theCalculatorsSquareRootKeepsTheConfiguredPrecision() {
        // The search's calculator (EvalEx) with the app's own SQRT, as search configures it.
        val config = CalculatorSource.configuration
        assertEquals("1.414213562373095", Expression("SQRT(2)", config).evaluate().numberValue.round(MathContext(16)).toPlainString())
        assertEquals(0, Expression("SQRT(0)", config).evaluate().numberValue.signum())
    }

    @Test
    fun contactsAreAskedForThenFoundThreeAtATime() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val contacts = ContactSearchProvider(app, koin.get(PermissionChecker::class), koin.get(ContactsRepository::class), ContactSearchProvider.Colors(1, 2, 3, 4))
        @Suppress("UNCHECKED_CAST")
        fun search(query: String) = runBlocking { flow(BillingCoroutine(contacts, query, null) as suspend FlowCollector<Any?>.() -> Unit).toList().single() as List<*> }

        // without READ_CONTACTS: the header and a permission request, the contacts are not read
        assertEquals(listOf(ContactsHeaderItem::class.java, PermissionRequestItem::class.java), search("an").map { it!!.javaClass })

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val found = search("an")
        assertEquals(listOf("Anna", "Annette", "Joan"), found.filterIsInstance<ContactItem>().map { it.displayName })
        assertTrue(found.first() is ContactsHeaderItem)
        assertTrue(found.last() === contacts.showMoreItem)
        // no contact matches: no rows at all, not a lone header
        assertEquals(emptyList<Any?>(), search("zz"))
    }

    /** Home's search with [query] typed; waits for the results that [ready] accepts. */
    private fun search(query: String, ready: (List<Any?>) -> Boolean): Pair<HomeActivity, List<Any?>> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        activity.startSearch(query, false, null, false)
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { ready(results.items) }
        return activity to results.items
    }

    /** Mail installed, "mai" searched: home once Mail's row shows. */
    private fun searchMail(): HomeActivity {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        val (activity, _) = search("mai") { it.any { item -> item is App } }
        Host.waitFor { shownRows(activity).any { it.text == "Mail" } }
        return activity
    }

    private fun shownRows(activity: HomeActivity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        Host.waitFor { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun typingListsTheMatchingAppsFirstThenTheStoreRow() {
        val app = RuntimeEnvironment.getApplication()
        listOf("Maps", "Clock", "Mail", "Gmail", "Google Maps").forEach { Apps.install(app, "com.example.${it.lowercase().replace(" ", "")}", it) }
        val (activity, results) = search("ma") { it.any { item -> item is StoreSearchItem } }
        // labels with a word that starts with the query: the earliest word first, then the shorter label (Gmail holds "ma" inside a word only)
        assertEquals(listOf("Mail", "Maps", "Google Maps"), results.filterIsInstance<App>().map { it.label })
        assertTrue(results.first() is App)
        assertEquals("ma", (results.last() as StoreSearchItem).query)
        assertEquals(listOf("Mail", "Maps"), shownRows(activity).map { it.text.toString() }.take(2))
        // the store row searches the Play Store for the query
        shadowOf(app).clearNextStartedActivities()
        shownRows(activity).single { it.tag is StoreSearchItem }.performClick()
        assertEquals("market://search?q=ma", shadowOf(app).nextStartedActivity.dataString)
        // a query with a space and an ampersand reaches the store whole
        activity.searchBarController.searchField.setText("ma & co")
        Host.waitFor { shownRows(activity).any { (it.tag as? StoreSearchItem)?.query == "ma & co" } }
        shownRows(activity).single { it.tag is StoreSearchItem }.performClick()
        assertEquals("ma & co", Uri.parse(shadowOf(app).nextStartedActivity.dataString).getQueryParameter("q"))
        // the search sent to the store is kept: the empty query offers it again
        activity.searchBarController.searchField.setText("")
        Host.waitFor { shownRows(activity).any { it.tag is RecentSearchItem && it.text == "ma & co" } }
    }

    @Test
    fun oneTypedLetterListsTheLabelsBeginningWithItFirst() {
        val app = RuntimeEnvironment.getApplication()
        listOf("Google Maps", "Maps", "Mail").forEach { Apps.install(app, "com.example.${it.lowercase().replace(" ", "")}", it) }
        assertEquals(listOf("Mail", "Maps", "Google Maps"), search("m") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
    }

    @Test
    fun aLongerQueryFindsTheAppDespiteATypo() {
        val app = RuntimeEnvironment.getApplication()
        listOf("Maps", "Mail", "Gmail").forEach { Apps.install(app, "com.example.${it.lowercase()}", it) }
        // four letters allow one typo: "gmal" finds Gmail only; three allow none
        assertEquals(listOf("Gmail"), search("gmal") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
        assertEquals(emptyList<String>(), search("gml") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
    }

    @Test
    fun aLabelWithAnEmojiBeforeAWordIsFoundByTheWordsFirstLetters() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.chat", "😀 Chat")
        assertEquals(listOf("😀 Chat"), search("ch") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
    }

    @Test
    fun aTurkishLabelIsFoundAsItsSmallLettersAreTyped() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.isik", "Işık")
        // in Turkish, I's small letter is the dotless ı: "ış" is how the label starts
        assertEquals(listOf("Işık"), search("ış") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
    }

    @Test
    fun aKoreanQueryFindsTheAppByItsSyllablesFirstConsonants() {
        val app = RuntimeEnvironment.getApplication()
        listOf("카카오톡", "토스").forEachIndexed { i, label -> Apps.install(app, "com.example.ko$i", label) }
        // a Korean keyboard shows a syllable's first consonant alone (ㅋ) until its vowel is typed
        for (query in listOf("ㅋ", "ㅋㅋㅇ", "카카"))
            assertEquals(listOf("카카오톡"), search(query) { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<App>().map { it.label })
    }

    @Test
    fun anAppsShortcutIsFoundByItsLabel() {
        val app = RuntimeEnvironment.getApplication()
        val compose = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app, "compose").setShortLabel("Compose mail").setIntent(compose).build())
        val (activity, results) = search("compose") { it.any { item -> item is ShortcutInfo } }
        assertEquals("compose", results.filterIsInstance<ShortcutInfo>().single().id)
        // (a tap starts it through LauncherApps.startShortcut, which Robolectric does not run)
        assertTrue(shownRows(activity).any { it.text == "Compose mail" })
    }

    /** The device's launcher service, which refuses a shortcut its app disabled or removed since it was found. */
    @Implements(LauncherApps::class)
    class RefusingShortcutLauncherApps : ShadowLauncherApps() {
        @Implementation
        override fun startShortcut(shortcut: ShortcutInfo, sourceBounds: android.graphics.Rect?, startActivityOptions: android.os.Bundle?) {
            throw android.content.ActivityNotFoundException("Shortcut could not be started")
        }
    }

    @Test
    @Config(shadows = [RefusingShortcutLauncherApps::class])
    fun tappingAShortcutTheSystemRefusesSaysTheAppIsNotAvailable() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app, "compose").setShortLabel("Compose mail").setIntent(Intent(Intent.ACTION_SENDTO)).build())
        val (activity, _) = search("compose") { it.any { item -> item is ShortcutInfo } }
        Host.waitFor { shownRows(activity).any { it.text == "Compose mail" } }
        shownRows(activity).single { it.text == "Compose mail" }.performClick()
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHiddenAppsShortcutsAreNotFound() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.mail", "Mail")
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app.createPackageContext("com.example.mail", 0), "compose").setShortLabel("Compose mail").setIntent(Intent(Intent.ACTION_SENDTO)).build())
        // Mail hidden: neither it nor its shortcuts show in search
        GlobalContext.get().get<HiddenAppsStore>(HiddenAppsStore::class).hide("com.example.mail")
        val results = search("compose") { it.any { item -> item is StoreSearchItem } }.second
        assertEquals(emptyList<String>(), results.filterIsInstance<ShortcutInfo>().map { it.id })
    }

    /** The device's launcher service, which refuses the shortcuts of a profile that is not running (a paused work profile). */
    @Implements(LauncherApps::class)
    class PausedProfileLauncherApps : ShadowLauncherApps() {
        @Implementation
        override fun getShortcuts(query: LauncherApps.ShortcutQuery, user: UserHandle): List<ShortcutInfo>? {
            if (RuntimeEnvironment.getApplication().getSystemService(UserManager::class.java)!!.isQuietModeEnabled(user)) throw IllegalStateException("User $user is locked or not running")
            return super.getShortcuts(query, user)
        }
    }

    @Test
    @Config(shadows = [PausedProfileLauncherApps::class])
    fun theAppsShortcutsAreFoundWhileTheWorkProfileIsPaused() {
        val app = RuntimeEnvironment.getApplication()
        // a work profile whose apps are paused (quiet mode, flag 128)
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", 32 or 128)
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app, "compose").setShortLabel("Compose mail").setIntent(Intent(Intent.ACTION_SENDTO)).build())
        assertEquals("compose", search("compose") { it.any { item -> item is StoreSearchItem } }.second.filterIsInstance<ShortcutInfo>().singleOrNull()?.id)
    }

    @Test
    fun aShortcutIsFoundWithoutItsAccentsAsTheAppsAre() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(
            ShortcutInfo.Builder(app, "order").setShortLabel("Café order").setIntent(Intent(Intent.ACTION_VIEW)).build())
        assertEquals("order", search("cafe") { it.any { item -> item is ShortcutInfo } }.second.filterIsInstance<ShortcutInfo>().single().id)
    }

    @Test
    fun theContactsRowAsksForAccessAndTheContactsShowOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.get().startSearch("an", false, null, false)
        val results = controller.get().searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is PermissionRequestItem } }
        shownRows(controller.get()).single { it.tag is PermissionRequestItem }.performClick()
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList())
        // granted in the system's dialog, over home: home comes back with the contacts
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        controller.pause().resume()
        Host.waitFor { results.items.any { it is ContactItem } }
        assertEquals(listOf("Anna", "Annette", "Joan"), results.items.filterIsInstance<ContactItem>().map { it.displayName })
    }

    /** Contacts refused for good: the system answers the row's tap at once and shows nothing; the app's settings page opens (the tap did nothing). */
    @Test
    fun theContactsRowOpensTheAppsSettingsOnceAccessIsRefusedForGood() {
        val activity = search("an") { it.any { item -> item is PermissionRequestItem } }.first
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false)
        shownRows(activity).single { it.tag is PermissionRequestItem }.performClick()
        Host.waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        val started = mutableListOf<String?>()
        Host.waitFor { started += generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }; android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS in started }
        assertTrue(started.toString(), android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS in started)
    }

    @Test
    fun theEmptyQueryOffersPastSearchesWhileSuggestionsAreOn() {
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", false).commit()
        listOf("mail", "maps", "cal").forEach { GlobalContext.get().get<SearchHistoryRepository>(SearchHistoryRepository::class).add(it) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        activity.startSearch(null, false, null, false)
        val results = activity.searchBarController.searchResults!!
        assertFalse(Host.waitQuietly { results.items.isNotEmpty() })
        assertEquals(emptyList<Any?>(), results.items)
        // turned on while the search is open: it shows at once
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true).commit()
        Host.waitFor { results.items.isNotEmpty() }
        assertEquals(listOf("cal", "maps", "mail"), results.items.map { (it as RecentSearchItem).query }) // newest first
    }

    @Test
    fun readableContactsShowAfterTheApps() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.annotate", "Annotate")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val (activity, results) = search("an") { it.any { item -> item is ContactItem } }
        assertEquals("Annotate", (results.first() as App).label)
        assertTrue(results[1] is ContactsHeaderItem)
        assertEquals(listOf("Anna", "Annette", "Joan"), results.filterIsInstance<ContactItem>().map { it.displayName })
        // a tap on a contact opens it
        shadowOf(app).clearNextStartedActivities()
        shownRows(activity).first { it.tag is ContactItem }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // the contact's own card: its lookup key in the contacts' lookup address
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, "key-Anna"), opened?.data)
        // "Show more" lists the fourth match too, in its place
        val shown = activity.searchBarController.searchResults!!
        shownRows(activity).single { it.tag === shown.contacts.showMoreItem }.performClick()
        Host.waitFor { shown.items.none { it === shown.contacts.showMoreItem } }
        assertEquals(listOf("Anna", "Annette", "Joan", "Nathan"), shown.items.filterIsInstance<ContactItem>().map { it.displayName })
        // contact search switched off in the settings: the next search shows no contacts
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", false).commit()
        assertTrue(search("an") { it.any { item -> item is StoreSearchItem } }.second.none { it is ContactItem })
    }

    @Test
    fun theWorkProfilesContactsAreFoundAfterTheOwnOnes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(UserManager::class.java)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneAndWorkContacts::class.java, ContactsContract.AUTHORITY)
        val (_, results) = search("nat") { it.any { item -> item is ContactItem } }
        assertEquals(listOf("Nathan", "Natalie"), results.filterIsInstance<ContactItem>().map { it.displayName })
    }

    @Test
    fun anExpressionShowsTheCalculatorsResultAndNoStoreRow() {
        val (activity, results) = search("2+3") { it.any { item -> item is CalculatorResult } }
        assertEquals("5", results.filterIsInstance<CalculatorResult>().single().value)
        assertTrue(results.none { it is StoreSearchItem })
        // a tap on the result copies it
        Host.waitFor { shownRows(activity).any { it.tag is CalculatorResult } }
        shownRows(activity).single { it.tag is CalculatorResult }.performClick()
        assertEquals("5", activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals("1.41421356237", search("sqrt(2)") { it.any { item -> item is CalculatorResult } }.second.filterIsInstance<CalculatorResult>().single().value)
    }

    @Test
    fun aDivisionByZeroShowsNoCalculatorResultButTheStoreRow() {
        val (_, results) = search("1/0") { it.any { item -> item is CalculatorResult || item is StoreSearchItem } }
        assertTrue(results.none { it is CalculatorResult })
        assertTrue(results.any { it is StoreSearchItem })
        // a plain word, even a constant the calculator knows, is no sum either
        val (_, word) = search("pi") { it.any { item -> item is CalculatorResult || item is StoreSearchItem } }
        assertTrue(word.none { it is CalculatorResult })
    }

    @Test
    fun aResultBeyondTheShownDigitsIsShownInPowersOfTenNotPaddedWithZeros() {
        val (_, results) = search("123456789*987654321") { it.any { item -> item is CalculatorResult } }
        assertEquals("1.21932631113E+17", results.filterIsInstance<CalculatorResult>().single().value)
    }

    @Test
    fun aHugePowerIsShownAtOnceInPowersOfTen() {
        val (_, results) = search("10^99999999") { it.any { item -> item is CalculatorResult } }
        assertEquals("1E+99999999", results.filterIsInstance<CalculatorResult>().singleOrNull()?.value)
    }

    @Test
    fun aSignedExponentIsCalculated() {
        val (_, results) = search("2^-1") { it.any { item -> item is CalculatorResult } }
        assertEquals("0.5", results.filterIsInstance<CalculatorResult>().single().value)
    }

    @Test
    fun aSignedExponentRaisedAgainIsCalculated() {
        val (_, results) = search("2^-2^2") { it.any { item -> item is CalculatorResult } }
        assertEquals("0.0625", results.filterIsInstance<CalculatorResult>().single().value)
    }

    @Test
    fun inEgyptianArabicTheCalculatorReadsAndAnswersInTheLocalesDigits() {
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            val (_, results) = search("\u0661\u066b\u0665+\u0661") { it.any { item -> item is CalculatorResult || item is StoreSearchItem } }
            assertEquals("\u0662\u066b\u0665", results.filterIsInstance<CalculatorResult>().singleOrNull()?.value)
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun theCalculatorTakesDigitsInNamesThePowerBeforeTheSignDegreesWithoutNoiseAndTheLocalesDecimalComma() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        activity.startSearch("", false, null, false)
        val results = activity.searchBarController.searchResults!!
        fun typed(query: String): String? {
            activity.searchBarController.searchField.setText(query)
            Host.waitFor { results.items.any { (it is CalculatorResult && it.expression == query) || (it is StoreSearchItem && it.query == query) } }
            return results.items.filterIsInstance<CalculatorResult>().singleOrNull()?.value
        }
        assertEquals("2", typed("log10(100)"))
        assertEquals("-4", typed("-2^2"))
        assertEquals("0", typed("cos(90)"))
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.GERMANY)
            assertEquals("2,75", typed("1,5+1,25"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun tappingAnAppResultLaunchesIt() {
        val app = RuntimeEnvironment.getApplication()
        val mail = Apps.install(app, "com.example.mail", "Mail")
        val (activity, _) = search("mai") { it.any { item -> item is App } }
        shadowOf(app).clearNextStartedActivities()
        Host.waitFor { shownRows(activity).any { it.text == "Mail" } }
        shownRows(activity).first { it.text == "Mail" }.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(mail, started.component)
        assertEquals(Intent.ACTION_MAIN, started.action)
        // the search is kept: the empty query offers it again, and a tap on it searches it
        val field = activity.searchBarController.searchField
        field.setText("")
        val results = activity.searchBarController.searchResults!!
        // (the suggested apps come after it, from the database)
        Host.waitFor { shownRows(activity).any { it.tag is RecentSearchItem } }
        shownRows(activity).single { it.tag is RecentSearchItem && it.text == "mai" }.performClick()
        assertEquals("mai", field.text.toString())
    }

    @Test
    fun typingAfterTappingAPastSearchContinuesIt() {
        GlobalContext.get().get<SearchHistoryRepository>(SearchHistoryRepository::class).add("mai")
        val (activity, _) = search("") { it.any { item -> item is RecentSearchItem } }
        shownRows(activity).single { it.tag is RecentSearchItem }.performClick()
        // the next letter typed goes after the past search, not before it
        val field = activity.searchBarController.searchField
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_L))
        assertEquals("mail", field.text.toString())
    }

    /** A found app's long press opens its item menu, as on home's rows: hidden from it, it leaves the results. */
    @Test
    fun aFoundAppsLongPressOpensItsItemMenu() {
        val activity = searchMail()
        assertTrue(shownRows(activity).first { it.text == "Mail" }.performLongClick())
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "Hide app" })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Hide app")
        Host.waitFor { activity.searchBarController.searchResults!!.items.none { it is App } }
    }

    @Test
    fun theQueryAndItsResultsStandInTheWallpapersTextColour() {
        val activity = searchMail()
        // light on the grey wallpaper, as home's app labels
        assertEquals(android.graphics.Color.WHITE, shownRows(activity).first { it.text == "Mail" }.currentTextColor)
        assertEquals(android.graphics.Color.WHITE, activity.searchBarController.searchField.currentTextColor)
    }

    @Test
    fun enterInTheSearchFieldKeepsTheQuery() {
        val activity = searchMail()
        val field = activity.searchBarController.searchField
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))
        assertEquals("mai", field.text.toString())
    }

    @Test
    fun theTopResultStandsBelowTheSearchField() {
        val activity = searchMail()
        val field = activity.searchBarController.searchField
        val fieldTop = IntArray(2).also { field.getLocationInWindow(it) }[1]
        val rowTop = IntArray(2).also { shownRows(activity).first { it.text == "Mail" }.getLocationInWindow(it) }[1]
        // the best match is in full view below the field, not under it (where the list is cut off)
        assertTrue("row at $rowTop, field ${fieldTop}..${fieldTop + field.height}", rowTop >= fieldTop + field.height)
    }

    /** Under a large system font too (1.3), the rows take the launcher's font scale over their 20 sp, as home's labels do. */
    @Test
    @Config(fontScale = 1.3f)
    fun theResultsAreDrawnInTheLaunchersFontAndFontScale() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        val fonts = GlobalContext.get().get<dralalio.launcher.text.FontManager>(dralalio.launcher.text.FontManager::class)
        fonts.setSelectedFontId(R.font.josefin_sans)
        // a ready-made theme's text scale, as its apply stores it
        prefs.edit().putFloat("dralalio.launcher.key.FONT_SCALE", 1.2f).commit()
        Host.waitFor { fonts.getTypeface() != android.graphics.Typeface.DEFAULT }
        val (activity, _) = search("mai") { it.any { item -> item is App } }
        Host.waitFor { shownRows(activity).any { it.text == "Mail" } }
        assertEquals(fonts.getTypeface(), shownRows(activity).first { it.text == "Mail" }.typeface)
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 20f, activity.resources.displayMetrics) * 1.2f, shownRows(activity).first { it.text == "Mail" }.textSize, 0.01f)
    }

    @Test
    fun anAppInstalledWhileSearchingIsFoundByTheOpenSearch() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.get().startSearch("mast", false, null, false)
        val results = controller.get().searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        // installed from the store row while the search stays open
        Apps.install(app, "com.example.mastodon", "Mastodon")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.mastodon")))
        Host.waitFor { results.items.any { it is App } && results.items.any { it is StoreSearchItem } }
        assertEquals(listOf("Mastodon"), results.items.filterIsInstance<App>().map { it.label })
        // the search ends with home: nothing of it runs on into the next case
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theTypedQueryAndItsResultsStayWhenHomeIsMadeAnew() {
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        controller.get().startSearch("mai", false, null, false)
        Host.waitFor { controller.get().searchBarController.searchResults!!.items.any { it is StoreSearchItem } }
        // a configuration change (rotation, dark mode) makes home anew while the search stays open
        controller.recreate()
        assertEquals("mai", controller.get().searchBarController.searchField.text.toString())
        val results = controller.get().searchBarController.searchResults!!
        Host.waitFor { results.items.any { it is StoreSearchItem } }
        assertEquals(listOf("Mail"), results.items.filterIsInstance<App>().map { it.label })
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theEmptyQuerySuggestsTheInstalledAppsButNotTheFavourites() {
        val app = RuntimeEnvironment.getApplication()
        val maps = Apps.install(app, "com.example.maps", "Maps")
        val mail = Apps.install(app, "com.example.mail", "Mail")
        Apps.install(app, "com.example.clock", "Clock")
        Apps.install(app, "com.example.notes", "Notes")
        prefs.edit().putStringSet(FavoritesDao.KEY, setOf(maps.flattenToString())).commit()
        // Notes hidden: not suggested either
        GlobalContext.get().get<HiddenAppsStore>(HiddenAppsStore::class).hide("com.example.notes")
        // the apps come from the launcher's App table, which the start's catalogue sync fills (waited for: it runs in the background)
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val (activity, results) = search("") { it.filterIsInstance<SuggestionEntry>().size >= 2 }
        assertEquals(listOf("Clock", "Mail"), results.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
        shadowOf(app).clearNextStartedActivities()
        shownRows(activity).single { it.text == "Mail" }.performClick()
        assertEquals(mail, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun theEmptyQuerySuggestsTheAppsInTheListsLabelOrder() {
        val app = RuntimeEnvironment.getApplication()
        listOf("Zoom", "Éclair", "apple").forEach { Apps.install(app, "com.example.${it.hashCode().toUInt()}", it) }
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val results = search("") { it.filterIsInstance<SuggestionEntry>().size == 3 }.second
        assertEquals(listOf("apple", "Éclair", "Zoom"), results.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    /** An app installed while a service (the notification listener) ran the launcher's process without home: the empty search suggests it once home opens. */
    @Test
    fun anAppInstalledBeforeHomeFirstOpensIsSuggested() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        Apps.install(app, "com.example.maps", "Maps")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")))
        val results = search("") { it.filterIsInstance<SuggestionEntry>().isNotEmpty() }.second
        assertEquals(listOf("Maps"), results.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    @Test
    fun anAppRemovedWhileTheSuggestionsShowIsNoLongerSuggested() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.maps", "Maps")
        Apps.install(app, "com.example.mail", "Mail")
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val (activity, _) = search("") { it.filterIsInstance<SuggestionEntry>().size == 2 }
        // Maps uninstalled while the suggestions show: the device lists it no more and tells by a broadcast
        shadowOf(app.packageManager).removePackage("com.example.maps")
        org.robolectric.util.ReflectionHelpers.getStaticField<com.google.common.collect.Multimap<*, android.content.pm.LauncherActivityInfo>>(ShadowLauncherApps::class.java, "activityList")
            .entries().removeIf { it.value.componentName.packageName == "com.example.maps" }
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")))
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.filterIsInstance<SuggestionEntry>().size == 1 }
        assertEquals(listOf("Mail"), results.items.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    @Test
    fun aSuggestedAppAddedToHomeIsNoLongerSuggested() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.maps", "Maps")
        Apps.install(app, "com.example.mail", "Mail")
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val (activity, _) = search("") { it.filterIsInstance<SuggestionEntry>().size == 2 }
        // Maps' suggestion long-pressed: Add to home screen
        val row = shownRows(activity).single { it.text == "Maps" }
        assertTrue(row.performLongClick())
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()!!
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.filterIsInstance<SuggestionEntry>().size == 1 }
        assertEquals(listOf("Mail"), results.items.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    @Test
    fun afterALanguageChangeTheEmptyQuerySuggestsTheAppsByTheirNewNames() {
        val app = RuntimeEnvironment.getApplication()
        Apps.install(app, "com.example.mail", "Mail")
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        val (activity, _) = search("") { it.filterIsInstance<SuggestionEntry>().size == 1 }
        // the phone switched to French: Mail's activity is labelled Courrier (the system tells by a broadcast)
        org.robolectric.util.ReflectionHelpers.getStaticField<com.google.common.collect.Multimap<*, android.content.pm.LauncherActivityInfo>>(ShadowLauncherApps::class.java, "activityList")
            .values().single().activityInfo.nonLocalizedLabel = "Courrier"
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        val results = activity.searchBarController.searchResults!!
        Host.waitFor { results.items.filterIsInstance<SuggestionEntry>().any { (it.item as App).label == "Courrier" } }
        assertEquals(listOf("Courrier"), results.items.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    @Test
    @Config(shadows = [WorkProfileTest.PrivateSpaceLauncherApps::class])
    fun aLockedPrivateSpaceOffersItsUnlockRow() {
        val app = RuntimeEnvironment.getApplication()
        val users = app.getSystemService(UserManager::class.java)!!
        // a private space (a profile of this user, 11 to the device's launcher service) that is locked: quiet mode (flag 128) on
        shadowOf(users).addProfile(0, 11, "Private", 32 or 128)
        val space = UserHandle.of(11)
        // the start's palette refresh recreates open screens: the query must be typed on the home that stays
        Host.awaitStartColours()
        val (activity, results) = search("priv") { it.any { item -> item is ListingItem } }
        assertEquals("Unlock private space", (results.single { it is ListingItem } as ListingItem).title)
        shownRows(activity).single { it.text == "Unlock private space" }.performClick()
        Host.waitFor { !users.isQuietModeEnabled(space) }
        assertFalse(users.isQuietModeEnabled(space))
    }

    /** Features › Search, opened from the settings' start: the search settings sheet. */
    private fun searchSettings(): android.view.View {
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Search")
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** The search settings' switch of the empty query's suggestions, switched on, is stored, and the empty query suggests the apps again. */
    @Test
    fun theSearchSettingsSuggestionsSwitchTurnsTheEmptyQuerysSuggestionsOn() {
        prefs.edit().putBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", false).commit()
        Apps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail")
        runBlocking { GlobalContext.get().get<AppCatalogSync>(AppCatalogSync::class).sync() }
        ScreenTaps.click(searchSettings(), RuntimeEnvironment.getApplication().getString(R.string.pref_search_suggestions))
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", false))
        val results = search("") { it.any { item -> item is SuggestionEntry } }.second
        assertEquals(listOf("Mail"), results.filterIsInstance<SuggestionEntry>().map { (it.item as App).label })
    }

    /**
     * Kagi chosen in the search settings (its sheet's Continue, then the privacy sheet's Okay): a
     * typed query shows Kagi's suggestions (its service here a local stand-in that answers from the
     * query), less the query itself, each opening Kagi's search for it.
     */
    @Test
    fun theChosenEnginesSuggestionsShowForATypedQuery() {
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/kagi") { exchange ->
            val q = Uri.parse(exchange.requestURI.toString()).getQueryParameter("q")
            val answer = "[\"$q\", [\"$q\", \"$q weather\", \"$q news\"]]".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("launcher.suggestions.url", "http://127.0.0.1:${server.address.port}/")
        try {
            ScreenTaps.click(searchSettings(), "Kagi")
            ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Continue")
            ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Okay")
            val (activity, results) = search("wea") { it.any { item -> item is app.launcher.FeatureFlagSet } }
            val suggestions = results.filterIsInstance<app.launcher.FeatureFlagSet>()
            assertEquals(listOf("wea weather", "wea news"), suggestions.map { it.name })
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            shownRows(activity).single { it.text == "wea weather" }.performClick()
            assertEquals("https://kagi.com/search?q=wea%20weather", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        } finally {
            server.stop(0)
            System.clearProperty("launcher.suggestions.url")
        }
    }

    /** The phone's contacts (outside: the contacts provider), filtered by name as the provider does. */
    open class PhoneContacts : ContentProvider() {
        open fun names(uri: Uri) = listOf("Anna", "Annette", "Bob", "Joan", "Nathan")
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            names(uri).filter { it.contains(uri.lastPathSegment!!, ignoreCase = true) }.forEach { cursor.addRow(arrayOf("key-$it", it)) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** With a work profile: its contacts come through the enterprise filter, which needs the directory asked (its own contacts: ENTERPRISE_DEFAULT). */
    class PhoneAndWorkContacts : PhoneContacts() {
        override fun names(uri: Uri) = when {
            uri.pathSegments[1] != "filter_enterprise" -> super.names(uri)
            uri.getQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY) == ContactsContract.Directory.ENTERPRISE_DEFAULT.toString() -> listOf("Natalie")
            else -> throw IllegalArgumentException("Directory ID must be specified: $uri")
        }
    }
}
