/*
 * Subscriber for a control operation's page load. It stamps the user update time when it starts.
 * On success it repopulates the control wrapper with the returned menu child, and on failure it
 * logs, shows a toast and lets a ControlListener context react.
 */
package fi.melrivia.areena.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.appui.Page
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.BaseSubscriber
import timber.log.Timber
/**
 * Handles the result of a control operation
 */
internal class OperationCallback(
    val owner: ControlBinder,
    val controlWrapper: ViewGroup,
    val focusChangeListener: View.OnFocusChangeListener?,
    val context: Context,
) : BaseSubscriber<Page<*>>(0) {

    public override fun onStart() {
        super.onStart()
        owner.userUpdateStates.lastUpdated = AppUtils.now()
    }

    public override fun onSuccess(next: Page<*>) {
        Timber.d("Operation successful")
        owner.populate(
            controlWrapper,
            (next.data as AppUiMenuChild?)?.let { listOf(it) },
            focusChangeListener,
        )
    }

    public override fun onFailure(e: Throwable) {
        super.onFailure(e)
        Timber.e(e, "Operation failed")
        Toast.makeText(
            context,
            R.string.something_went_wrong,
            Toast.LENGTH_SHORT,
        ).show()
        (context as? ControlListener)?.execute()
    }
}
