/*
 * Click handler that turns the wrapper's context into an activity and starts login with it and no
 * second argument; if that lookup throws, no login is attempted.
 */
package fi.melrivia.areena.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button

/**
 * Hands the activity behind the control wrapper to the login service.
 */
internal class ActivityLaunchClick(
    private val controlWrapper: ViewGroup,
    private val binder: ControlBinder,
) : (
    Button
) -> Unit? {
    override fun invoke(button: Button): Unit? {
        val activity: Activity? = try {
            controlWrapper.context.asActivity()
        } catch (e: Exception) {
            null
        }
        // The handler returns Unit when login was started and null when no activity was found.
        return activity?.let {
            binder.loginService.login(it, null)
            Unit
        }
    }
}
