package app.di

/**
 * Builds the fragment components of the player screen over the given components.
 */
class PlayerComponentFactory(
    private val appComponent: AreenaComponent,
    private val module: ActivityRetainedComponent,
    private val activityComponent: ActivityComponentImpl
) {
    fun create(): FragmentComponent = FragmentComponentImpl(appComponent, module, activityComponent)
}
