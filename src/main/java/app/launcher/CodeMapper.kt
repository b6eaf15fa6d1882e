package app.launcher

import java.io.IOException

/** Maps requests and responses between the caller's form and the client's. */
object CodeMapper {
    /** The request as the client sends it: the method in upper case. */
    @JvmStatic
    fun toRequest(request: ServiceDispatcher): ServiceDispatcher =
        ServiceDispatcher(request.url, request.method.uppercase(), request.headers, request.body)

    /** The response for the caller; a status outside 2xx (or 304, not modified) fails. */
    @JvmStatic
    fun toBody(response: HttpResponse): HttpResponse {
        if (response.code !in 200 until 300 && response.code != 304) {
            throw IOException("HTTP ${response.code}")
        }
        return response
    }
}
