package fi.melrivia.areena.ui.profile

/**
 * Show-profile callback singleton for the profile preview; invoke is empty.
 */
object ShowProfileNoopAction : () -> Unit {
    override fun invoke() { /* no op */ }
}
