package app.launcher

import android.content.Context

/** A named configuration an instance is built with; [DEFAULT] is the plain one. */
class Configs private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val DEFAULT = Configs("default")
    }
}

/** Supplies the configuration an instance is built with. */
class ConfigSource(@JvmField val config: Configs) : () -> Configs {
    override fun invoke(): Configs = config
}

/** Supplies a context: kind 1 the application context of the given one, any other kind the context itself. */
class ContextSupplier(@JvmField val context: Context, @JvmField val kind: Int) : () -> Context {
    override fun invoke(): Context = if (kind == 1) context.applicationContext ?: context else context
}

/** An instance built for one context with one configuration. */
class ConfiguredInstance(@JvmField val config: Configs, @JvmField val context: Context)

/** Builds instances from a configuration source and a context supplier, both read once. */
object InstanceFactory {
    @JvmStatic
    fun build(config: ConfigSource, context: ContextSupplier): ConfiguredInstance =
        ConfiguredInstance(config(), context())
}
