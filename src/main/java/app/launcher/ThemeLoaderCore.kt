/*
 * Reads and writes theme application timestamps through the DAO, wrapping each call in a Result.
 * Every method runs its DAO work in runCatching, rethrows non-Exception throwables, and passes
 * exceptions to toRepositoryException. Lookups return maps from theme id to last-applied value.
 */
package app.launcher

public class ThemeLoaderCore(
    val dao: ThemeDao
) : SizeSource {

    override suspend fun loadSizes(ids: Set<String>): Result<Map<String, Long>> =
        runCatching {
            // Chunks of SQLITE_IN_CLAUSE_MAX ids keep each query's id list within that size; an
            // empty set gives no chunks and an empty map.
            ids.chunked(SQLITE_IN_CLAUSE_MAX)
                .flatMap { chunk -> dao.findSizesByIds(chunk) }
                .associate { it.themeId to it.lastAppliedOn }
        }
            // Only exceptions become failures; errors are rethrown.
            .onFailure { if (it !is Exception) throw it }
            .mapError(::toRepositoryException)

    override suspend fun loadSizesFor(schedules: Collection<SizeKey>): Result<Map<String, Long>> =
        loadSizes(schedules.mapTo(mutableSetOf()) { it.themeId })

    override suspend fun storeSize(theme: AppliedTheme): Result<Unit> =
        runCatching {
            dao.database.runWrite {
                dao.insertSizeRow(
                    SizeRow(appliedOn = theme.appliedOn, themeId = theme.themeId)
                );
            }
        }
            .onFailure { if (it !is Exception) throw it }
            .mapError(::toRepositoryException);

    override suspend fun findSize(): Result<AppliedTheme?> =
        runCatching {
            dao.database.runRead {
                // No row yields a successful null result, not a failure.
                dao.queryLatestThemeLog()
            }?.let { AppliedTheme(it.themeId, it.appliedOn) }
        }
            .onFailure { if (it !is Exception) throw it }
            .mapError(::toRepositoryException)

    override suspend fun loadAllSizes(): Result<Map<String, Long>> =
        runCatching {
            dao.database.runRead {
                dao.queryAllThemes()
            }.associate { it.themeId to it.lastAppliedOn }
        }
            .onFailure { if (it !is Exception) throw it }
            .mapError(::toRepositoryException)
}
