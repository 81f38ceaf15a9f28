/*
 * Returns an RSA key pair from the Android key store under the given alias, generating it first if
 * the alias has no private-key entry. A new pair is 2048-bit with a self-signed certificate valid
 * for 100 years, and that certificate supplies the public key for wrapping. The keyAlias passed to
 * the constructor is only exposed; getOrCreateKeyPair uses its own argument.
 */
package fi.melrivia.areena.security

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.GregorianCalendar
import javax.security.auth.x500.X500Principal

class RsaKeyManager(val context: Context, val keyAlias: String) {

    fun getOrCreateKeyPair(keyAlias: String) : KeyStore.PrivateKeyEntry {
        (keyStoreLazy.value.getEntry(keyAlias, null) as? KeyStore.PrivateKeyEntry)?.let { return it }
        val kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        val start = GregorianCalendar()
        val end = GregorianCalendar()
        end.add(Calendar.YEAR, 100)

        val spec = KeyPairGeneratorSpec.Builder(context)
            .setSerialNumber(BigInteger.valueOf(1))
            .setSubject(X500Principal("CN=$keyAlias"))
            .setStartDate(start.time)
            .setEndDate(end.time)
            .setKeySize(2048)
            .setAlias(keyAlias)
            .build()

        kpg.initialize(spec)
        kpg.genKeyPair()

        // genKeyPair stores the new pair under the alias, so reading the entry again yields it
        // together with its certificate.
        return keyStoreLazy.value.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
    }

    companion object {
        /**
         * This class loads its own key store instance, separate from the one in CryptoHelper.
         */
        private val keyStoreLazy = lazy {
            KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
        }
    }
}
