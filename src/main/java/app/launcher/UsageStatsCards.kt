/*
 * Builds the card list for a yearly phone-usage section. `onStart` opens the usage reader, which
 * `buildCards` needs. Calling `buildCards` first throws, because the reader is a lateinit field.
 * The list holds, in this order, a header with the estimated total for the current year and a
 * one-card-per-entry block loaded on the IO dispatcher. A notice showing data coverage and a
 * spacer follow.
 */
package app.launcher

import dralalio.launcher.R
import java.util.ArrayList

class UsageStatsCards(
    n: NodeConfig,
    private val dataSource: UsageStatsSource,
    private val estimateCalculator: UsageEstimator,
) : StatsSection(n, StatsSectionType.YEARLY_USAGE_STATS) {

    /**
     * Assigned only in onStart, and read by buildCards for both the entry query and the coverage
     * text.
     */
    private lateinit var usageStats: UsageStatsReader
    private val mode: SectionMode = SectionMode.NONE

    override fun onStart() {
        super.onStart()
        usageStats = dataSource.openReader()
    }

    override fun getMode(): SectionMode = mode

    override suspend fun buildCards(): CardList {
        val cards = ArrayList<Any>()
        val year = YearRanges.currentYear()
        // One range feeds the estimate, the entry query and the coverage notice, so all three
        // describe the same year.
        val fullYearRange = YearRanges.forYear(year)
        val estimates =
            ((estimateCalculator as DefaultUsageEstimator).estimateTotal(fullYearRange) as TimeSpan).rawValue
        val headerTitle = context.getString(R.string.your_phone_use_in_year_x, year.toString())
        cards.add(HeaderCard((config as SectionConfig).id, estimates, headerTitle))
        // Per-entry usage for the year is loaded off the main thread
        val entries = SideEffect.runOn(
            WorkDispatchers.io,
            YearlyUsageQuery(usageStats, fullYearRange.start, fullYearRange.end, null),
        ) as Iterable<UsageEntry>
        // With no entries the list holds only the header, the notice and the spacer.
        for (model in entries) {
            cards.add(UsageEntryCard(model))
        }
        cards.add(WrappedCard(TextItem(context.getString(R.string.estimates_notice, usageStats.dataCoverage(fullYearRange)), 22)))
        cards.add(WrappedCard(SpacerItem(7)))
        return CardList(cards, ListStyle.STANDARD)
    }
}
