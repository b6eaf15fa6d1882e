package dralalio.launcher.niagarald

/** The launcher's device-dependent settings (ActionDispatcher3 body 26 reads the cutout). */
interface NiagaraSettings {
    fun cutoutInfo(): CutoutInfo
}

/** Whether the display has a cutout (a notch or camera hole). */
class CutoutInfo(@JvmField val hasCutout: Boolean)
