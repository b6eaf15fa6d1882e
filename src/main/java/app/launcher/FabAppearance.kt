package app.launcher

import androidx.lifecycle.MutableLiveData

/** How the home screen's floating button looks: its style and the background tint behind it. */
class FabAppearance {
    val fabStyle = MutableLiveData<Any?>()
    val backgroundTint = MutableLiveData<Any?>()
}
