package app.launcher

import android.os.Bundle

/** A request to open a page of the settings, by its number. */
data class PageRequest(val page: Int) {
    fun toArgs(): Bundle = Bundle().apply { putInt("page", page) }
}
