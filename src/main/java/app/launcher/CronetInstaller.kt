package app.launcher

/** The Cronet provider the network stack builds its engine with, once one is installed. */
object CronetInstaller {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var provider: Any? = null
}
