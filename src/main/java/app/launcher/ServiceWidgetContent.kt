package app.launcher

/** Loads an icon image for a theme and draws it. */
interface ServiceWidgetContent {
    suspend fun load(
        request: ServiceWidgetRequestBuilder,
        theme: ServiceWidgetProviderState,
        view: ForegroundRendering,
        artist: ArtistInformationSerializer,
    ): Any?
}
