package app.launcher

import common.ApiCalls
import common.CallResponse

/** Runs prepared backend calls and maps their replies (ApiCalls.execute, callable without checked exceptions). */
object ScopeTransforms {
    /** Sends [call] with [client] and gives the reply's text to [mapper]; server faults are thrown as ServerConnectionExceptions. */
    @JvmStatic
    fun transform(client: ShortcutIndex?, call: CallResponse, mapper: (Any?) -> Any?): Any? =
        ApiCalls.execute(client, call, mapper)
}
