package app.launcher

import dralalio.launcher.util.exception.VeException

/** The launcher state the companion service keeps. No service is reached from here: it refuses. */
class NiagaraLdRepository {
    @Throws(VeException::class)
    suspend fun getLauncherState(): Nothing = throw VeException(503, null)
}
