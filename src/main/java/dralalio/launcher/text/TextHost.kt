package dralalio.launcher.text

import kotlinx.coroutines.CoroutineScope

/** A screen that edits text settings, with the scope its work runs in. */
open class TextHost(@JvmField val scope: CoroutineScope)
