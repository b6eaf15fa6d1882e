package app.launcher

/** What an icon image load asks for. */
interface ServiceWidgetRequestBuilder
