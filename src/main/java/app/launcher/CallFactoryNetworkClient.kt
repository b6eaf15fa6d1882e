/*
 * Runs a request through a call factory as a suspending call. The dispatcher is mapped to a
 * request and wrapped in a task that runs on the client's dispatcher. The coroutine waits until
 * the callback resumes it with a response. The response body then goes to the scope, and the
 * response is closed afterwards.
 */
package app.launcher

import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine

data class CallFactoryNetworkClient(val callFactory: CallFactory) {

    companion object {
        /** Sends [decoder] through this factory and passes the response to [scope], closing it afterwards. */
        suspend fun CallFactory.execute(decoder: ServiceDispatcher, scope: ServiceScope): Any? {
            val request = CodeMapper.toRequest(decoder)
            // Throws ClassCastException unless the receiver is a NetworkCallFactory.
            val client = this as NetworkCallFactory
            val call = CallEnqueueTask(client, request)
            val response = suspendCancellableCoroutine<Closeable> { continuation ->
                val callback = CallbackRunnable(4, call, continuation)
                // Each task may run only once, so running the same task again fails here, before
                // anything is submitted.
                if (!call.executed.compareAndSet(false, true)) {
                    throw IllegalStateException("Already Executed")
                }
                call.result = ResultFactory.createEmptyResult()
                val pgsDecoder = client.dispatcher
                val asyncCall = ExecutionRunnable(call, callback)
                pgsDecoder.submit(asyncCall)
                // The same callback object also runs when the coroutine is cancelled.
                continuation.invokeOnCancellation(callback)
            }
            // use closes the response even when convert throws.
            return response.use {
                scope.convert(CodeMapper.toBody(it as HttpResponse))
            }
        }
    }
}
