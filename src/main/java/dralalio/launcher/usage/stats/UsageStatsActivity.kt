package dralalio.launcher.usage.stats

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.launcher.DefaultUsageEstimator
import app.launcher.HeaderCard
import app.launcher.NodeConfig
import app.launcher.TextItem
import app.launcher.UsageEntryCard
import app.launcher.UsageStatsCards
import app.launcher.UsageStatsSource
import app.launcher.WrappedCard
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The year in review (the settings' KEY_USAGE_STATS entry): the cards of the yearly usage
 * section ([UsageStatsCards]) in a list: the header with the year's estimated use, an app per row with its time in the foreground
 * and its launches, then the estimates notice.
 */
class UsageStatsActivity : Activity() {
    private val scope = MainScope()
    lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val section = UsageStatsCards(GlobalContext.get().get<NodeConfig>(NodeConfig::class), UsageStatsSource(this), DefaultUsageEstimator(this))
        section.onStart()
        scope.launch {
            for (card in section.buildCards().cards) {
                val text = when (card) {
                    // the title with the year's estimated use (as the rows' times)
                    is HeaderCard -> "${card.title}  ${DateUtils.formatElapsedTime(card.totalMillis / 1000)}"
                    is UsageEntryCard -> {
                        val label = try {
                            packageManager.getApplicationLabel(packageManager.getApplicationInfo(card.entry.packageName, 0))
                        } catch (e: Exception) {
                            card.entry.packageName
                        }
                        // row form: "<app>  <h:mm:ss> · <launches>"
                        "$label  ${DateUtils.formatElapsedTime(card.entry.usageMillis / 1000)} · ${card.entry.launches}"
                    }
                    is WrappedCard -> (card.item as? TextItem)?.text
                    else -> null
                } ?: continue
                list.addView(TextView(this@UsageStatsActivity).apply { this.text = text })
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
