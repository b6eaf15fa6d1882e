package app.launcher

import androidx.lifecycle.MutableLiveData

/** Dialogs asked for from outside an activity; the activity on screen shows them. */
class DialogRequests {
    val requests = MutableLiveData<Any?>()
}
