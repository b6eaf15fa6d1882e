package app.launcher

/** The home screen section that shows media apps while headphones or a speaker are connected. */
interface MediaSection {
    /** The media apps shown now; empty while the section is hidden. */
    fun getMediaDevices(): Collection<App>

    /** Where app stands in the section, or null when it isn't shown. */
    fun findDeviceItem(app: App): ItemPosition?

    /** Told when the apps of a group change. */
    fun onDevicesChanged(devices: AppGroup)
}
