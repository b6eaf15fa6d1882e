package app.launcher

import java.security.GeneralSecurityException
import javax.crypto.Cipher

/**
 * The encryption of a backup file: format version and whether the legacy scheme is used. The
 * backup key is withheld from this build, so no cipher can be made and backups can't be read.
 */
class CipherConfig(@JvmField val version: Int, @JvmField val legacy: Boolean) {
    @Throws(GeneralSecurityException::class)
    fun cipher(mode: Int): Cipher = throw GeneralSecurityException("The backup key is not available")
}
