/*
 * Logout callback singleton; invoking it has no effect at all.
 */
package fi.melrivia.areena.ui.profile

object LogoutNoopAction : () -> Unit {
    override fun invoke() { /* no op */ }
}
