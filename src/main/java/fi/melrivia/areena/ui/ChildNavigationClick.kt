/*
 * Click handler that ignores the clicked button and delegates to ControlBinder.navigate, passing
 * the wrapper's context and the navigator control it was built with.
 */
package fi.melrivia.areena.ui

import android.view.ViewGroup
import android.widget.Button
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator

class ChildNavigationClick(
    private val binder: ControlBinder,
    private val controlWrapper: ViewGroup,
    private val control: AppUiMenuChildNavigator,
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        ControlBinder.navigate(controlWrapper.context, control)
    }
}
