package app.launcher

/** Reads a response into the value the caller waits for; the response is closed once it returns. */
fun interface ServiceScope {
    suspend fun convert(response: HttpResponse): Any?
}
