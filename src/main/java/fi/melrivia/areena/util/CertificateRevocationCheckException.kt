/*
 * Revocation check failure, catchable as an AreenaSslException.
 */
package fi.melrivia.areena.util

class CertificateRevocationCheckException(message: String) : AreenaSslException(message)
