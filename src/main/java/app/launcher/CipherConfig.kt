package app.launcher

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption of a backup file: format version and whether the legacy scheme is used. Format
 * version 2 is AES (CBC, PKCS#5 padding) with this build's own key, so a backup that this build
 * writes is read back by it; a damaged file fails its padding or its zip and is refused.
 */
class CipherConfig(@JvmField val version: Int, @JvmField val legacy: Boolean) {
    @Throws(GeneralSecurityException::class)
    fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    private companion object {
        /** The key and initial vector of format version 2 (16 bytes each). */
        const val KEY = "dralalio.backup2"
        const val IV = "launcher.nlb.v02"
    }
}
