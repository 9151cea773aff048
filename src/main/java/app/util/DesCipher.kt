/*
 * Encrypts and decrypts text with DES in ECB mode with PKCS5 padding. The key is the UTF-8 bytes
 * of the password, and the result travels as Base64 without line breaks. Decrypt undoes encrypt
 * only when it is given the same password.
 */
package app.util

import android.util.Base64
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object DesCipher {
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(input: String, password: String): String {
        // With ECB and no IV, the same input and password always produce the same output.
        val desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        val desSpec = SecretKeySpec(password.toByteArray(Charset.forName("utf-8")), "DES")
        desCipher.init(Cipher.ENCRYPT_MODE, desSpec)
        // Padding rounds up to the next 8-byte block: a 5-byte input gives 8 bytes and 12 Base64
        // characters, and an 8-byte input gives 16 bytes and 24 characters.
        val encText = desCipher.doFinal(input.toByteArray(Charset.forName("utf-8")))
        return Base64.encodeToString(encText, Base64.NO_WRAP)
    }

    fun decrypt(input: String, password: String): String {
        val desCipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        val desSpec = SecretKeySpec(password.toByteArray(Charset.forName("utf-8")), "DES")
        desCipher.init(Cipher.DECRYPT_MODE, desSpec)
        // A wrong password or damaged text fails here and throws to the caller.
        val plainBytes = desCipher.doFinal(Base64.decode(input, Base64.NO_WRAP))
        return plainBytes.toString(Charsets.UTF_8)
    }

}
