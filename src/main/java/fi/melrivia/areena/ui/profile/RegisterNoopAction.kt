package fi.melrivia.areena.ui.profile

/**
 * Register callback singleton used by the profile preview; invoke does nothing.
 */
object RegisterNoopAction : () -> Unit {
    override fun invoke() { /* no op */ }
}
