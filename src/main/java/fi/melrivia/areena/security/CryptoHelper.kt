/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, and returns Base64
 * ciphertext, a Base64 IV and, for one variant, a Base64 RSA-wrapped AES key. CryptoHelper sets
 * the encrypt/decrypt contract and lazily loads one Android key store for its subclasses.
 * AesKeyStoreCipher keeps its AES key inside the key store under the given alias. LegacyRsaCipher
 * generates a raw AES key, wraps it with an RSA key pair from RsaKeyManager and caches the
 * unwrapped key. For LegacyRsaCipher the keyAlias argument carries the wrapped key, so the
 * encryptedKey from EncryptResult must be passed back to decrypt.
 */
package fi.melrivia.areena.security

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal abstract class CryptoHelper {

    companion object {
        internal fun encodeBase64(bytes: ByteArray?): String = Base64.encodeToString(bytes, Base64.DEFAULT)
        internal fun decodeBase64(input: String): ByteArray = Base64.decode(input, Base64.DEFAULT)

        /**
         * The key store is loaded on first access and then reused; load(null) must run before any
         * entry can be read.
         */
        private val keyStoreLazy = lazy {
            KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
        }
        internal val keyStore: KeyStore get() = keyStoreLazy.value
    }

    internal data class EncryptResult(val result: String, val iv: String, val encryptedKey: String?)

    internal abstract fun encrypt(keyAlias: String, iv: String?, textToEncrypt: String): EncryptResult

    internal abstract fun decrypt(keyAlias: String, iv: String, textToDecrypt: String): String

    class AesKeyStoreCipher : CryptoHelper() {
        @TargetApi(Build.VERSION_CODES.M)
        override fun encrypt(keyAlias: String, iv: String?, textToEncrypt: String): EncryptResult {

            // No IV is given to init, so the cipher picks a random one and the iv argument is
            // ignored; the chosen IV is read back from cipher.iv for the caller.
            val cipher = Cipher.getInstance(transformation)
            val secretKey = getOrCreateSecretKey(keyAlias)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val resultBytes = cipher.doFinal(textToEncrypt.toByteArray())
            val resultBase64  = encodeBase64(resultBytes)
            val ivBase64 = encodeBase64(cipher.iv)
            return EncryptResult(resultBase64, ivBase64, null)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun decrypt(keyAlias: String, iv: String, textToDecrypt: String): String {
            val ivBytes = decodeBase64(iv)
            val cipher = Cipher.getInstance(transformation)
            val secretKey = getOrCreateSecretKey(keyAlias)
            // The IV returned by encrypt must be supplied here, or the first decrypted block comes
            // out wrong.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))

            val resultBytes = cipher.doFinal(decodeBase64(textToDecrypt))
            return String(resultBytes)
        }

        /**
         * Returns the key already stored under the alias, or else generates one inside the key
         * store that allows only CBC with PKCS7 padding, so later calls find it; decrypting under
         * an alias with no stored key creates a new key that cannot decrypt the old data.
         */
        private fun getOrCreateSecretKey(keyAlias: String): SecretKey {
            (keyStoreLazy.value.getEntry(keyAlias, null) as? KeyStore.SecretKeyEntry)?.secretKey?.let {
                return it
            }

            return with(KeyGenerator.getInstance(algorithm)) {
                init(
                    KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(blockMode)
                        .setEncryptionPaddings(padding)
                        .build()
                )
                generateKey()
            }
        }

        private val algorithm: String = KeyProperties.KEY_ALGORITHM_AES
        private val blockMode: String = KeyProperties.BLOCK_MODE_CBC
        private val padding: String = KeyProperties.ENCRYPTION_PADDING_PKCS7
        /**
         * Gives "AES/CBC/PKCS7Padding", which must match the block mode and padding allowed on the
         * generated key, or cipher.init rejects the key.
         */
        private val transformation: String = "$algorithm/$blockMode/$padding"
    }

    /**
     *  AES cipher whose key is wrapped with an RSA key pair kept in the Android key store.
     */
    class LegacyRsaCipher(private val context: Context) : CryptoHelper() {
        private val keyAliasPrefix = "PreMCipher"

        /**
         * Lazy, so RsaKeyManager is only built when a key is first wrapped or unwrapped.
         */
        private val rsaKeyManagerLazy = lazy { RsaKeyManager(context, keyAliasPrefix) }
        /**
         * cachedKey and wrappedKey hold the last raw AES key and its Base64 wrapped form, so
         * repeated calls with the same wrapped key skip RSA decryption.
         */
        private var cachedKey: ByteArray? = null
        private var wrappedKey: String? = null

        private val transformation = "AES/CBC/PKCS7Padding"

        override fun encrypt(keyAlias: String, iv: String?, textToEncrypt: String): EncryptResult {
            // A supplied Base64 IV is reused; otherwise a random 16-byte IV, one AES block, is
            // generated.
            val ivBytes = iv?.let { decodeBase64(it) } ?: ByteArray(16).apply {
                SecureRandom().nextBytes(this)
            }

            val encryptCipher = Cipher.getInstance(transformation)
            encryptCipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(resolveAesKey(keyAlias), "AES"), IvParameterSpec(ivBytes))
            val resultBytes = encryptCipher.doFinal(textToEncrypt.toByteArray())
            val resultBase64 = encodeBase64(resultBytes)
            val ivBase64 = encodeBase64(ivBytes)
            // wrappedKey was set by resolveAesKey just above, so a caller that passed an empty
            // keyAlias receives the new wrapped key to keep for decrypt.
            return EncryptResult(resultBase64, ivBase64, wrappedKey)
        }

        override fun decrypt(keyAlias: String, iv: String, textToDecrypt: String): String {
            val ivBytes = decodeBase64(iv)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(resolveAesKey(keyAlias), "AES"), IvParameterSpec(ivBytes))

            val resultBytes = cipher.doFinal(decodeBase64(textToDecrypt))
            return String(resultBytes, StandardCharsets.UTF_8)
        }

        /**
         * The argument is a Base64 RSA-wrapped AES key. An empty value creates a fresh 256-bit
         * key, wraps it with the RSA public key and caches both forms; any other value is
         * unwrapped with the RSA private key unless it matches the cache.
         */
        private fun resolveAesKey(encryptedKey: String): ByteArray = if (encryptedKey.isEmpty()) {

            // generate a key
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(256)
            val key = keyGen.generateKey()

            // wrap key with RSA
            val keyStoreManager = rsaKeyManagerLazy.value
            val rawAesKey = key.encoded
            val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // The RSA pair lives under keyAliasPrefix, the alias given to RsaKeyManager, and is
            // created the first time it is needed.
            val certificate = keyStoreManager.getOrCreateKeyPair(keyStoreManager.keyAlias).certificate
            rsaCipher.init(Cipher.ENCRYPT_MODE, certificate.publicKey)
            val encryptedKeyBytes = rsaCipher.doFinal(rawAesKey)

            val keyBase64 = encodeBase64(encryptedKeyBytes)
            cachedKey = key.encoded
            wrappedKey = keyBase64
            key.encoded
        } else {
         // Example: encrypt with "" sets wrappedKey to W; decrypt with W then returns cachedKey
         // without RSA, while a different W2 is unwrapped and replaces both cached values.
         if (encryptedKey != wrappedKey || cachedKey == null) {

             // unwrap key using RSA
             val keyStoreManager = rsaKeyManagerLazy.value
             val encryptedKeyBytes = decodeBase64(encryptedKey)
             val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
             val privateKey = keyStoreManager.getOrCreateKeyPair(keyStoreManager.keyAlias).privateKey
             rsaCipher.init(Cipher.DECRYPT_MODE, privateKey)
             val rawAesKey = rsaCipher.doFinal(encryptedKeyBytes)
             wrappedKey = encryptedKey
             cachedKey = rawAesKey
             rawAesKey
         } else {
             cachedKey!!
         }
        }
    }
}
