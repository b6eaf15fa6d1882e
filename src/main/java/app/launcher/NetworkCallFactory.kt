package app.launcher

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Sends requests over HttpURLConnection; calls run on the dispatcher's threads. */
open class NetworkCallFactory @JvmOverloads constructor(
    @JvmField val connectTimeout: Int,
    @JvmField val readTimeout: Int,
    @JvmField val dispatcher: ExecutorService = Executors.newCachedThreadPool(),
) {
    /** The connection a request's URL opens; a subclass may open it through another stack. */
    open fun openConnection(url: URL): URLConnection = url.openConnection()

    /** Sends the call's request and returns the response, whose body stays open for the reader. */
    open fun send(call: CallEnqueueTask): HttpResponse {
        val request = call.request
        val connection = openConnection(URL(request.url)) as HttpURLConnection
        call.connection = connection
        connection.connectTimeout = connectTimeout
        connection.readTimeout = readTimeout
        connection.requestMethod = request.method
        for ((name, value) in request.headers) {
            connection.setRequestProperty(name, value)
        }
        request.body?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
        }
        val code = connection.responseCode
        val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
        val body = if (code >= 400) connection.errorStream else connection.inputStream
        return HttpResponse(code, HttpResponse.Headers(headers), body)
    }
}
