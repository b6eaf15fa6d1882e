package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Looks up both dependencies through the component on each use rather than holding them.
 */
private class ItemReportCoroutine(private val component: KoinComponent) {
    // Builds one "name (id): details" block per item, separated by blank lines
    suspend operator fun invoke(): StringBuilder {
        val report = StringBuilder()
        for (item in component.get<ItemRepository>().items()) {
            val itemId = item.key.id
            // For example, "Clock (7): " comes before the description.
            report.append(item.name, " (", itemId, "): ")
            report.append(component.get<ItemInfoProvider>().describe(itemId)).append("\n\n")
        }
        return report
    }
}
