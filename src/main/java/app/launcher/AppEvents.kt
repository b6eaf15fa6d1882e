package app.launcher

import androidx.lifecycle.MutableLiveData

/** Events of app launches and of launch errors, which the home screen shows. */
class AppEvents {
    val launchEvents = MutableLiveData<Any?>()
    val errorEvents = MutableLiveData<Any?>()
}
