/*
 * Holds one Serializable value inside a Serializable container.
 */
package fi.melrivia.areena.util

import java.io.Serializable

class Wrapper<T : Serializable>(private val wrapped: T) : Serializable {
    fun get(): T {
        return wrapped
    }
}
