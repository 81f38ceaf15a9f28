/*
 * Wraps a username string; toString returns the underlying value unchanged.
 */
package fi.melrivia.areena.model

@JvmInline
value class Username(private val value: String) {
    fun isEmpty(): Boolean = value.isEmpty()

    override fun toString(): String {
        return value
    }
}
