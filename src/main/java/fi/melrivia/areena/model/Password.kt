/*
 * Wraps a password string as an inline value class.
 */
package fi.melrivia.areena.model

import kotlin.jvm.JvmInline

@JvmInline
value class Password(val value: String) {
    val isEmpty get() = value.isEmpty()

    override fun toString(): String = value
}
