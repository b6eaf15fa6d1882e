package app.launcher

import dralalio.launcher.play_store.ReferrerDetails

/** Where the app learned how it was installed: the store's install referrer. */
interface ReferrerRepository {
    /** Throws ReferrerException with the store's response code when the referrer can't be had. */
    suspend fun getReferrerDetails(): ReferrerDetails
}
