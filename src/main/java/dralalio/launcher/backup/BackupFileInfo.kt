package dralalio.launcher.backup

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * What backup_info.json in a backup tells: when it was made and by which version of the app
 * (1614 is this one); a restore refuses backups from newer versions.
 */
@Serializable
data class BackupFileInfo @JvmOverloads constructor(
    @JvmField val createdAt: Long,
    // written even as the default: a restore reads it to refuse newer backups
    @EncodeDefault @JvmField val versionCode: Int = 1614,
)
