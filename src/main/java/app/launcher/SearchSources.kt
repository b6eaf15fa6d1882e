package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserManager
import com.ezylang.evalex.Expression
import com.ezylang.evalex.config.ExpressionConfiguration
import dralalio.launcher.R
import b.Candidate
import b.CandidateConfig
import b.DefaultSearchMatcher
import b.SearchResultSet
import b.SearchRequest
import b.SuspendLambdaImpl
import b.ValueTuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import com.ezylang.evalex.operators.OperatorIfc
import java.util.AbstractMap
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * One source of search results (AppComponents2 holds them, SearchSuggestions asks them): its results
 * for a query as a flow of lists. SearchSuggestions turns a source off ([enabled]) for a query that
 * another source answers in its place ([matches]); an off source gives no results.
 */
abstract class SearchSource {
    @JvmField
    var enabled = true

    /** The results for [query] ([previous] is the query before it). */
    fun search(query: String, previous: String): Flow<Any?> =
        if (enabled) results(query, previous) else ConstantFlow(3, EmptyResult)

    protected abstract fun results(query: String, previous: String): Flow<Any?>

    /** Whether this source answers [query] in place of another. */
    open fun matches(query: String): Boolean = false

    open fun onEvent(event: SettingsChangedEvent) {}

    /** The query was cleared: a source forgets what it kept for the last one. */
    open fun onQueryCleared() {}

    open fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {}
}

/** A source whose work is not in the tree: no results. */
class NoResultsSource : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> = ConstantFlow(3, EmptyResult)
}

/** A past search, shown for the empty query; a tap searches it again. */
class RecentSearchItem(@JvmField val query: String) : TextRowItem(0, query)

/** The empty query's past searches ([history]), newest first. */
class RecentSearchSource(private val history: SearchHistoryRepository?) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> =
        flow { emit(history?.recent().orEmpty().map { RecentSearchItem(it) }) }
}

/**
 * The installed apps that the query finds, through the search's own matcher (SuspendLambdaImpl 7):
 * a one-letter query finds the labels with a word that starts with it (those that start with it
 * first); a longer one finds the labels with a word that starts like it, allowing typos (none up to
 * 3 letters, 1 up to 8, 2 beyond), fewest typos first, then the earliest word, then the shortest
 * label. A query that continues the last one re-filters its results ([last]).
 */
class AppSearchSource(private val apps: AppsRepositoryImpl) : SearchSource() {
    /** The last query's matches. */
    private var last: SearchResultSet? = null

    override fun results(query: String, previous: String): Flow<Any?> = flow { emit(find(query)) }

    @Suppress("UNCHECKED_CAST")
    suspend fun find(query: String): List<App> {
        // each app is found once, by its component in its profile
        val candidates = apps.loadApps().map { Candidate(it, CandidateConfig(IndexedText.lookup(it.label)), it.componentKey.flattenToString() + (it.user?.hashCode() ?: "")) }
        val search = SuspendLambdaImpl(ValueTuple(DefaultSearchMatcher.INSTANCE, query, Output(1, candidates), last), null, 7)
        val found = coroutineScope(search as suspend CoroutineScope.() -> Any?) as SearchResultSet
        last = found
        return found.values.map { (it as Candidate).item as App }
    }

    override fun onQueryCleared() {
        last = null
    }
}

/**
 * The phone's contacts (BillingCoroutine case 1 over [provider]: a header, the matches or the
 * permission request), while contact search is on (ENABLE_CONTACT_SEARCH, default on).
 */
class ContactSearchSource(
    @JvmField val provider: ContactSearchProvider,
    private val preferences: SharedPreferences,
) : SearchSource() {
    @Suppress("UNCHECKED_CAST")
    override fun results(query: String, previous: String): Flow<Any?> =
        if (!preferences.getBoolean(KEY, true)) ConstantFlow(3, EmptyResult)
        else flow(BillingCoroutine(provider, query, null) as suspend FlowCollector<Any?>.() -> Unit)

    /** A new search shows three contacts again. */
    override fun onQueryCleared() {
        provider.expanded = false
    }

    companion object {
        const val KEY = "dralalio.launcher.key.ENABLE_CONTACT_SEARCH"
    }
}

/** The apps' shortcuts (dynamic, manifest and pinned) whose label holds the query (accents and case aside), less those of the apps the user hid ([hiddenApps]). */
class ShortcutSearchSource(private val context: Context, private val hiddenApps: HiddenAppsStore?) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> = flow { emit(find(query)) }

    fun find(query: String): List<ShortcutInfo> {
        val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return emptyList()
        val users = context.getSystemService(UserManager::class.java)?.userProfiles.orEmpty()
            .ifEmpty { listOf(Process.myUserHandle()) }
        val shortcutQuery = LauncherApps.ShortcutQuery().setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
        )
        // Only the default home app may read other apps' shortcuts; a profile that is paused or locked
        // refuses its own (IllegalStateException), which leaves the other profiles' shortcuts.
        val shortcuts = users.flatMap { user ->
            try {
                launcherApps.getShortcuts(shortcutQuery, user).orEmpty()
            } catch (e: SecurityException) {
                emptyList()
            } catch (e: IllegalStateException) {
                emptyList()
            }
        }
        // as the apps' search: without accents or case
        val matcher = DefaultSearchMatcher.INSTANCE
        val hidden = hiddenApps?.load().orEmpty()
        return shortcuts.filter { it.isEnabled && it.`package` !in hidden && matcher.normalize((it.shortLabel ?: "").toString(), false).contains(matcher.normalize(query, false)) }
    }
}

/**
 * The search app's results (its bridge, SuspendLambdaImpl 10) for the apps that the query finds,
 * while the bridge is on and that app installed ([bridge] isReady): each app's result, as the
 * entry it stands for.
 */
class SesameSearchSource(private val apps: AppsRepositoryImpl, private val bridge: AppListRepository) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> = flow {
        emit(if (!bridge.isReady()) EmptyResult else AppSearchSource(apps).find(query).mapNotNull { app ->
            val request = SearchRequest(bridge, SearchRequest.Query(query), SearchRequest.Target(SearchRequest.App(app.componentKey)))
            @Suppress("UNCHECKED_CAST")
            coroutineScope(SuspendLambdaImpl(request, null, 10) as suspend CoroutineScope.() -> Any?)
        })
    }
}

/**
 * The web suggestions of the engine chosen in the search settings (SearchActions), while they are
 * on: the engine's suggestions for the query, less the query itself (SwitchAction 23), each with
 * the engine's search for it (SwitchAction 24), which a tap opens. The engines' suggestion services
 * are not in the build: their address is the launcher.suggestions.url setting (default this
 * machine). Request: GET <address><kagi|perplexity>?q=<query>, answered with the OpenSearch
 * suggestions JSON, [query, [suggestion, ...]]; no answer gives no rows.
 */
class WebSuggestionsSource(private val preferences: SharedPreferences) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> =
        if (!preferences.getBoolean(KEY_ENABLED, false)) ConstantFlow(3, EmptyResult)
        else flow { emit(suggest(ENGINES.getOrElse(preferences.getInt(KEY_ENGINE, 0)) { ENGINES[0] }, query)) }

    private fun suggest(engine: UrlTemplate, query: String): List<FeatureFlagSet> {
        val typed = SwitchAction(24, engine).invoke(query)
        return fetch(engine, query).filter { SwitchAction(23, typed).invoke(it) == true }.map { SwitchAction(24, engine).invoke(it) as FeatureFlagSet }
    }

    private fun fetch(engine: UrlTemplate, query: String): List<String> = try {
        val address = System.getProperty("launcher.suggestions.url") ?: "http://127.0.0.1:8080/"
        val connection = URL(address + NAMES[engine.id] + "?q=" + Uri.encode(query)).openConnection() as HttpURLConnection
        // 5 s to connect and to read
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        try {
            Json.parseToJsonElement(connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }).jsonArray[1].jsonArray.map { it.jsonPrimitive.content }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        emptyList()
    }

    companion object {
        const val KEY_ENABLED = "dralalio.launcher.key.WEB_SUGGESTIONS_ENABLED"
        const val KEY_ENGINE = "dralalio.launcher.key.WEB_SUGGESTIONS_ENGINE"

        /** The engines, 0 Kagi and 1 Perplexity, with their searches. */
        @JvmField
        val ENGINES = listOf(
            UrlTemplate(0, R.string.pref_kagi, 0, R.string.web_suggestions_engine_kagi_description, "https://kagi.com/search?q=%s"),
            UrlTemplate(1, R.string.pref_perplexity, 0, R.string.web_suggestions_engine_perplexity_description, "https://www.perplexity.ai/search?q=%s"),
        )
        private val NAMES = listOf("kagi", "perplexity")
    }
}

/** The calculator's answer to an expression typed as the query. */
class CalculatorResult(@JvmField val expression: String, @JvmField val value: String) : TextRowItem(0, "$expression = $value")

/**
 * The calculator: a query that is an expression (a number followed by an operator, or a function
 * call) and evaluates, with EvalEx and the app's own functions, to a number.
 */
class CalculatorSource : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> =
        flow { emit(evaluate(query)?.let { listOf(CalculatorResult(query, format(it))) } ?: EmptyResult) }

    override fun matches(query: String): Boolean = evaluate(query) != null

    fun evaluate(typed: String): BigDecimal? {
        // Digits of the user's script (Arabic-Indic ٢, Devanagari २) are read as 0-9, a decimal separator of its own (٫) as the point.
        val query = typed.map { if (Character.isDigit(it)) '0' + Character.digit(it, 10) else if (it == SEPARATOR && it != ',') '.' else it }.joinToString("")
        if (!EXPRESSION.containsMatchIn(query)) return null
        return try {
            val value = Expression(query.replace(SIGNED_EXPONENT, "^($1)"), configuration).evaluate()
            if (value.isNumberValue) value.numberValue else null
        } catch (e: Exception) {
            // Not an expression (unknown names, a syntax error) or no value (a division by zero);
            // where the user's decimal separator is a comma, "2,5" is read as 2.5.
            if (SEPARATOR == ',' && DECIMAL_COMMA.containsMatchIn(query)) evaluate(query.replace(DECIMAL_COMMA, ".")) else null
        }
    }

    companion object {
        private val EXPRESSION = Regex("[0-9.)]\\s*[-+*/^%]|[a-z][a-z0-9]*\\s*\\(", RegexOption.IGNORE_CASE)
        private val DECIMAL_COMMA = Regex("(?<=[0-9]),(?=[0-9])")
        /** A signed exponent (2^-1), which EvalEx, with the power above the sign, can't read: it is bracketed with the powers it is raised to, 2^(-1), 2^(-2^2). */
        private val SIGNED_EXPONENT = Regex("\\^\\s*([-+]\\s*[0-9.]+(?:\\s*\\^\\s*[0-9.]+)*)")
        private val SEPARATOR get() = DecimalFormatSymbols.getInstance().decimalSeparator
        private val ZERO get() = DecimalFormatSymbols.getInstance().zeroDigit

        /** Results show 12 significant digits, without trailing zeros. */
        private val DISPLAY = MathContext(12)

        /** EvalEx with the app's functions. */
        // -2^2 is -(2^2), as in mathematics: the power binds tighter than the sign
        @JvmField
        val configuration: ExpressionConfiguration = ExpressionConfiguration.builder().powerOfPrecedence(OperatorIfc.OPERATOR_PRECEDENCE_POWER_HIGHER).build().withAdditionalFunctions(
            AbstractMap.SimpleEntry("SQRT", SqrtFunction()),
            AbstractMap.SimpleEntry("COS", CosineFunction()),
            AbstractMap.SimpleEntry("TAN", TanFunction()),
            AbstractMap.SimpleEntry("TANR", TanFunction2()),
            AbstractMap.SimpleEntry("ASINR", AsinFunction()),
            AbstractMap.SimpleEntry("ATANR", ArcTanFunction()),
        )

        /** 15 decimals at most (the degree functions work in double: cos(90) leaves 6e-17, shown as 0). */
        private const val DECIMALS = 15

        /** The value in the user's digits and decimal separator; beyond 12 digits before the point in powers of ten (1.2E+17), not padded with zeros. */
        fun format(value: BigDecimal): String =
            // (only more decimals are cut: widening a huge power's scale would write out all its digits)
            value.let { if (it.scale() > DECIMALS) it.setScale(DECIMALS, RoundingMode.HALF_EVEN) else it }.round(DISPLAY).stripTrailingZeros()
                .let { if (it.precision() - it.scale() > DISPLAY.precision) it.toString() else it.toPlainString() }.replace('.', SEPARATOR)
                .map { if (it in '0'..'9') ZERO + (it - '0') else it }.joinToString("")
    }
}

/** The row that searches the Play Store for the query (a tap: DispatchingFunction 6). */
class StoreSearchItem(@JvmField val query: String, text: CharSequence) : TextRowItem(0, text)

/** The Play Store row, for every typed query. */
class StoreSearchSource(private val context: Context) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> =
        ConstantFlow(3, listOf(StoreSearchItem(query, context.getString(R.string.search_play_store, query))))
}

/**
 * The launcher's search defaults: restricted while the user's storage is locked (after a restart,
 * before the first unlock), when the recent and page sources can't be read.
 */
class LauncherDefaultsImpl(private val context: Context) : LauncherDefaults {
    fun isRestricted(): Boolean = context.getSystemService(UserManager::class.java)?.isUserUnlocked == false
}

/**
 * The empty query's suggested apps: LauncherCoroutine 18 over [source] (the profile's installed apps
 * from the App table, which AppCatalogSync keeps, less the favourites and hidden rows), without the
 * apps the user hid ([hiddenApps]), which the home's lists leave out as well.
 */
class AppSuggestionsSearchSource(private val source: AppSuggestionSource, private val hiddenApps: HiddenAppsStore?) : SearchSource() {
    @Suppress("UNCHECKED_CAST")
    override fun results(query: String, previous: String): Flow<Any?> {
        val hidden = hiddenApps?.load().orEmpty()
        return flow(LauncherCoroutine(source, 18) as suspend FlowCollector<Any?>.() -> Unit).map { entries ->
            (entries as List<SuggestionEntry>).filter { (it.item as App).componentKey.packageName !in hidden }
        }
    }
}

/**
 * The private space's unlock row ([item]: offered for a query its label holds while the private
 * space is locked; a tap unlocks it, DispatchingFunction 8).
 */
class PrivateSpaceSource(private val item: PrivateSpaceItem) : SearchSource() {
    override fun results(query: String, previous: String): Flow<Any?> {
        // The item reads the lock once, when it is made: each search asks a new one, so a lock changed while home is up shows.
        val item = PrivateSpaceItem(item.context, item.adapter, item.host, item.model, item.listener, item.actionHost, item.resources, item.settings, item.callback)
        return ConstantFlow(3, if (item.matchesQuery(query)) listOf(item.buildUnlockAction(query)) else EmptyResult)
    }
}

/** A dimension resource in pixels. */
fun Context.pixelSize(id: Int): Int = Dimens.pixelSize(this, id)
