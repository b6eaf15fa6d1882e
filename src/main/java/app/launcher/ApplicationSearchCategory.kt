package app.launcher

import kotlinx.serialization.Serializable

/** A category of the app search's results, as the search report names it; no caller reads its fields. */
@Serializable
class ApplicationSearchCategory
