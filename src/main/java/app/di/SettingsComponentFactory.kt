package app.di

/**
 * Builds the fragment components of the settings screen over the given components.
 */
class SettingsComponentFactory(
    private val appComponent: AreenaComponent,
    private val module: ActivityRetainedComponent,
    private val activityComponent: ActivityComponentImpl
) {
    fun create(): FragmentComponent = FragmentComponentImpl(appComponent, module, activityComponent)
}
