/*
 * Builds plain-text debug reports by asking the Koin-provided catalog for tracker ids from several
 * lookup sources, once per installed app or per key of the map from IdRules.buildMap(), appending
 * one blank-line-separated line per entry.
 */
package app.launcher

import org.koin.core.component.get

// Lookup sources passed to lookupTrackerIds: 1 = intent, 2 = local database, 4 = backend
suspend fun dumpBlacklistEntries(source: DebugDumper): StringBuilder {
    val stringBuilder = StringBuilder()
    // The casts require the Koin bindings to be AppCatalogImpl and AppContextImpl; any other
    // binding throws ClassCastException.
    val provider = source.get<AppCatalog>() as AppCatalogImpl
    val blacklisted = (source.get<AppContext>() as AppContextImpl).installedApps()
    for (entry in blacklisted) {
        val pkg = entry.packageName
        val name = entry.appInfo.name
        // Lookups use the app name, not the package name, and the three suspend calls run one
        // after another.
        val intentIds = provider.lookupTrackerIds(name, 1)
        val databaseIds = provider.lookupTrackerIds(name, 2)
        val backendIds = provider.lookupTrackerIds(name, 4)
        stringBuilder.append("$pkg ($name): [Intent: $intentIds], [Database: $databaseIds], [Backend: $backendIds]\n\n")
    }
    return stringBuilder
}

suspend fun dumpLookupMap(source: DebugDumper): StringBuilder {
    val stringBuilder = StringBuilder()
    // Only the map's keys are used; its values are ignored.
    val startpageMap = IdRules.buildMap()
    for (entry in startpageMap.entries) {
        val url = entry.key

        // The catalog is resolved again for each lookup
        val local = (source.get<AppCatalog>() as AppCatalogImpl).lookupTrackerIds(url, 2)
        val remote = (source.get<AppCatalog>() as AppCatalogImpl).lookupTrackerIds(url, 4)
        stringBuilder.append("$url: [Local: $local], [Backend: $remote]\n\n")
    }
    // An empty map returns an empty builder.
    return stringBuilder
}
