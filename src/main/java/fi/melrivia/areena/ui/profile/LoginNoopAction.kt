/*
 * Singleton () -> Unit callback whose invoke ignores every call.
 */
package fi.melrivia.areena.ui.profile

object LoginNoopAction : () -> Unit {
    override fun invoke() { /* no op*/ }
}
