/*
 * Click handler that disables and dims the button, then loads the operation pointer from the app
 * UI repository and hands the result to an OperationCallback, which repopulates the wrapper.
 */
package fi.melrivia.areena.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import fi.melrivia.areena.appui.model.AppUiPointer

internal class ControlLoadOperation(
    private val binder: ControlBinder,
    private val operation: AppUiPointer,
    private val controlWrapper: ViewGroup,
    private val onFocusChangeListener: View.OnFocusChangeListener?,
    private val context: Context,
) : (Button) -> Any? {

    override fun invoke(button: Button): Any? {
        // Nothing in this class restores clickability or alpha afterwards.
        button.isClickable = false
        button.alpha = 0.5f
        return binder.appUiRepository
            .load(operation)
            .u(
                OperationCallback(
                    binder,
                    controlWrapper,
                    onFocusChangeListener,
                    context,
                ),
            )
    }
}
