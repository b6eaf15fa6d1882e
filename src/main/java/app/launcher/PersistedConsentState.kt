package app.launcher

/** A consent state kept on the device, which also remembers when the app was first launched. */
interface PersistedConsentState {
    /** The first launch time, in milliseconds since the epoch. */
    fun firstLaunchMillis(): Long
}
