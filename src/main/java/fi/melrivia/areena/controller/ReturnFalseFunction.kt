/*
 * Ignores its Unit argument and always yields false; toggleInQueue applies it after a removal.
 */
package fi.melrivia.areena.controller

internal object ReturnFalseFunction : (Unit) -> Boolean {
    override fun invoke(unused: Unit) = false
}
