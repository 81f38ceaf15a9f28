/*
 * Wraps a language code string; toString returns the bare code.
 */
package fi.melrivia.areena.config

@JvmInline
value class LanguageCode(val code: String) {
    override fun toString() = code
}
