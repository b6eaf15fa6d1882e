package app.launcher

import java.util.concurrent.ConcurrentHashMap

/** The log of applied themes for this run: when each theme was last applied. */
class SizeRepository : SizeSource {
    private val appliedOn = ConcurrentHashMap<String, Long>()

    override suspend fun loadSizes(ids: Set<String>): Result<Map<String, Long>> =
        Result.success(appliedOn.filterKeys { it in ids })

    override suspend fun loadSizesFor(schedules: Collection<SizeKey>): Result<Map<String, Long>> =
        loadSizes(schedules.mapTo(HashSet()) { it.id })

    override suspend fun storeSize(theme: AppliedTheme): Result<Unit> {
        appliedOn[theme.themeId] = theme.appliedOn
        return Result.success(Unit)
    }

    override suspend fun findSize(): Result<AppliedTheme?> =
        Result.success(appliedOn.maxByOrNull { it.value }?.let { AppliedTheme(it.key, it.value) })

    override suspend fun loadAllSizes(): Result<Map<String, Long>> = Result.success(HashMap(appliedOn))
}
