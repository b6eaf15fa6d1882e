package app.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Starts activities for a result and suspends until the result with the request code comes back.
 * Made without an activity (the app-wide registry, made at start), it starts them on the activity
 * in the foreground.
 */
abstract class ResourceProvider(private val boundActivity: Activity?) {

    val activity: Activity
        get() = boundActivity ?: ActivityTracker.instance.findForegroundActivity()
            ?: throw IllegalStateException("No activity to start a request from")

    abstract suspend fun awaitResult(code: Int): ActivityResult?

    suspend fun startForResult(intent: Intent, code: Int, options: Bundle?): ActivityResult? = coroutineScope {
        // the wait is registered before the start: an answer that comes at once finds it
        val result = async(start = CoroutineStart.UNDISPATCHED) { awaitResult(code) }
        activity.startActivityForResult(intent, code, options)
        result.await()
    }

    suspend fun invokeOn(intent: Intent, code: Int): ActivityResult? = startForResult(intent, code, null)

    /** The result with [code], as its code and data (the in-app update's answer, UpdateTipManager). */
    suspend fun awaitActivityResult(code: Int): UpdateChoice? = awaitResult(code)?.let { UpdateChoice(it.resultCode, it.data) }

    /** Lets the activity veto an item created through it; the base activity always agrees. */
    open suspend fun confirmCreation(): Boolean = true
}
