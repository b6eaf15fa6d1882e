@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Which theme the theme flows (ExportIconsCoroutine classId 6) follow: the applied one by default. */
open class ThemeSelection

/** The custom theme is selected: its own theme and settings flows are followed. */
class CustomThemeSelection : ThemeSelection()

/**
 * The colour as the theme uses it: [source]'s values, each only once in a row, so an unchanged colour
 * does not rebuild the theme. [kind] tells the place it is used from (2: the theme's colour).
 */
fun DerivedFlow(source: Flow<Any?>, kind: Int): Flow<Any?> = source.distinctUntilChanged()

/**
 * Turns the combined (theme, colour, settings) of the applied theme into the (theme, settings) pair
 * that the custom theme's flows give, so collectors get one shape either way. While no theme is set,
 * the colour stands for it (a theme taken from the colour alone).
 */
class ThemeTransformLambda(
    @JvmField val themeManager: ThemeManager,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ThemeTransformLambda(themeManager, completion as Continuation<Any?>, kind).also { it.value = value }
            as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ThemeTransformLambda).invokeSuspend(Result.success(Unit))

    override public fun invokeSuspend(resumed: Result<Any?>): Any? {
        ResultKt.throwOnFailure(resumed.value)
        val (theme, color, settings) = value as Triple<*, *, *>
        return Pair(theme ?: color, settings)
    }
}
