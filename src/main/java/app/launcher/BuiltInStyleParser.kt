package app.launcher

import dralalio.launcher.ataglance.BuiltInStyles
import dralalio.launcher.ataglance.ClockStyleHolderA
import dralalio.launcher.ataglance.ClockStyleHolderB
import dralalio.launcher.ataglance.ClockStyleHolderC
import dralalio.launcher.ataglance.ClockStyleHolderD
import dralalio.launcher.ataglance.ClockStyleHolderE
import dralalio.launcher.ataglance.ClockStyleHolderF
import dralalio.launcher.ataglance.ClockStyles

/**
 * Reads at-a-glance styles out of the built-in catalogue (the style picker's list): a stored id
 * names its style; an unknown or missing id (the themes' "default" included) gives the default
 * style. The default is the picker's first entry.
 */
class BuiltInStyleParser : StyleParser {
    private val styles: List<AtAGlanceTextStyle> by lazy {
        // and the old clock styles 1-5, which the start migrates the CLOCK_STYLE setting to, and the styles the predefined themes name
        BuiltInStyles.all().filterIsInstance<AtAGlanceTextStyle>() + listOf(ClockStyles.legacyClock1, ClockStyles.legacyClock2, ClockStyles.legacyClock3, ClockStyles.legacyClock4, ClockStyles.legacyClock5) +
            listOf(ClockStyleHolderA.idSlot, ClockStyleHolderB.colorSlot, ClockStyleHolderB.wallpaperSlot, ClockStyleHolderB.sunSlot, ClockStyleHolderB.moonSlot, ClockStyleHolderB.frogSlot,
                ClockStyleHolderB.cloudSlot, ClockStyleHolderB.glanceSlot, ClockStyleHolderC.colorSlot, ClockStyleHolderC.idSlot, ClockStyleHolderC.configSlot, ClockStyleHolderD.idSlot,
                ClockStyleHolderD.glanceSlot, ClockStyleHolderD.wallpaperSlot, ClockStyleHolderD.configSlot, ClockStyleHolderE.colorSlot, ClockStyleHolderE.glanceSlot, ClockStyleHolderE.freeSlot,
                ClockStyleHolderE.settingsSlot, ClockStyleHolderF.settingsSlot, ClockStyleHolderF.colorSlot, ClockStyleHolderF.glanceSlot, ClockStyleHolderF.wallpaperSlot, ClockStyleHolderF.freeSlot,
                DefaultsHolder.glanceSlot, DefaultsHolder.colorSlot, DefaultsHolder.fontSlot, DefaultsHolder.settingsSlot, DefaultsHolder.freeSlot)
    }

    override val defaultStyle: AtAGlanceTextStyle
        get() = styles.first()

    override fun parse(label: Any?): AtAGlanceTextStyle {
        val id = label?.toString() ?: return defaultStyle
        return find(id) ?: defaultStyle
    }

    /**
     * A style by its uuid or by the label it is stored under; ids are UUIDs, and stored ones may
     * differ in case from the catalogue's.
     */
    override fun find(id: String): AtAGlanceTextStyle? =
        styles.firstOrNull { it.getUuid().equals(id, ignoreCase = true) || it.getLabel().equals(id, ignoreCase = true) }
}
