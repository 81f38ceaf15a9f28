package fi.melrivia.areena.ui.composables

/**
 * Callback that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing; one shared instance fits any parameter expecting a no-op callback.
     */
    override fun invoke() {}
}
