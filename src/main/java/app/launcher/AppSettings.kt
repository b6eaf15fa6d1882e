package app.launcher

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's settings: the context and preferences they live in, and the scope that work started
 * for them runs in.
 */
open class AppSettings(
    val context: Context,
    val preferences: SharedPreferences,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /** The user's region: the one saved in the settings, else the device's country. */
    val region = Supplier<String> { preferences.getString("region", null) ?: Locale.getDefault().country }

    /** Hears true each time an at-a-glance style is applied from the styles screen. */
    val styleApplied = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
