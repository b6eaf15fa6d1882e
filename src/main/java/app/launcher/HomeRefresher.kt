package app.launcher

import kotlinx.coroutines.CoroutineScope

/** Refreshes the home page's content, in [scope], each time the home page is shown again. */
class HomeRefresher(val scope: CoroutineScope)
