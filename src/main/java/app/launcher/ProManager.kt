package app.launcher

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

/**
 * The user's pro purchases as the purchase service reports them. Refreshing and loading ask the
 * service; they answer its result, or COROUTINE_SUSPENDED and later it.
 */
interface ProManager {
    val preferences: SharedPreferences

    fun refresh(continuation: Continuation<Any?>): Any?

    /** The items the user owns, as a raw result (the list or the failure). */
    fun loadOwnedItems(continuation: Continuation<Any?>): Any?
}
