package com.belnolia.smsapp.ui.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the OTP that the server sends in OTP.details (DESede, Base64). The 24-character key is
 * a setting shared with the server: the system property "smsapp.otp.key".
 */
object TripleDESAlgorithm {
    fun decrypt(s: String?): Any? {
        val key = System.getProperty("smsapp.otp.key") ?: return null
        if (s.isNullOrEmpty()) return null
        val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "DESede"))
        return String(cipher.doFinal(Base64.getDecoder().decode(s)), Charsets.UTF_8)
    }
}
