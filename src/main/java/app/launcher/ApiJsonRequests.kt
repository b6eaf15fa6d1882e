package app.launcher

import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** A request to the app's web API with a JSON body, sent with the account's credentials. */
class ApiJsonRequest(@JvmField val url: String, @JvmField val body: String, @JvmField val headers: VoteHeader) {
    /** Posts the body; an unreachable server or a non-2xx answer throws. Runs on the calling thread. */
    fun execute() {
        val connection = try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", "Bearer " + headers.token)
                headers.sessionId?.let { setRequestProperty("X-Session-Id", it) }
                outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
        } catch (e: IOException) {
            throw ServerUnreachableException(e)
        }
        try {
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                throw ServerUnreachableException(e)
            }
            if (code !in 200..299) {
                throw HttpException(code, connection.errorStream?.use { it.readBytes().toString(Charsets.UTF_8) })
            }
        } finally {
            connection.disconnect()
        }
    }
}

/** The request of [path] on the API base (the launcher.api.url setting) with [body] as JSON. */
fun <T> ShortcutIndex.request(path: HttpPaths, body: T, serializer: KSerializer<T>, headers: VoteHeader): ApiJsonRequest {
    val url = ApiUrls.base.buildUpon().apply { path.segments.forEach { appendPath(it) } }.build().toString()
    return ApiJsonRequest(url, Json.encodeToString(serializer, body), headers)
}
