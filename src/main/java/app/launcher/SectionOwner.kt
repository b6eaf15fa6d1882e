package app.launcher

import kotlinx.coroutines.CoroutineScope

/** What a section lives in: the scope its work runs in. */
interface SectionOwner {
    val scope: CoroutineScope
}
