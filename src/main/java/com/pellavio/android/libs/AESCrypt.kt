/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding. encrypt gives uppercase
 * hex through toHexString, and decrypt reads it back with hexToBytes, which takes either letter
 * case.
 */
package com.pellavio.android.libs

import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object AESCrypt {
    @Throws(IOException::class)
    private fun toHexString(ba: ByteArray): String {
        val str = StringBuilder()
        for (i in ba.indices)
            // With a Byte, %02x prints the unsigned value, so bytes 0x0A and -1 give "0aff".
            str.append(String.format("%02x", ba[i]))
        return str.toString()
    }

    fun hexToBytes(hexString: String): ByteArray {
        require(hexString.length % 2 == 0) { "Must have an even length" }
        // "0aFF" splits into "0a" and "FF", giving bytes 10 and -1; a non-hex pair throws
        // NumberFormatException.
        return hexString.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    }

    fun encrypt(text: String, key: String): String {
        val ecb = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // AES takes only 16, 24 or 32 key bytes, so for ASCII keys at least 16 characters are
        // needed or init throws.
        val keyS = key.take(16).toByteArray(Charset.forName("utf-8"))
        ecb.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyS, "AES"))
        // Padding always adds bytes, so 5 text bytes give 32 hex characters and 16 give 64.
        val result = ecb.doFinal(text.toByteArray(Charset.forName("utf-8")))
        return toHexString(result).uppercase(Locale.getDefault())
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(text: String, key: String): String {
        val ecb = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val keyS = key.take(16).toByteArray(Charset.forName("utf-8"))
        ecb.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyS, "AES"))
        val realText = hexToBytes(text)
        return String(ecb.doFinal(realText))
    }
}
