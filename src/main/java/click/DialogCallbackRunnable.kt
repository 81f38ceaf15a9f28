package click

import android.view.View
import fi.melrivia.areena.ui.fragment.BaseBottomSheetDialogFragment

/**
 * Runs one of the dialog actions on [target], chosen by [kind]: 3 is the close button of a
 * BaseBottomSheetDialogFragment.
 */
class DialogCallbackRunnable(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as BaseBottomSheetDialogFragment).onCloseAction()
        }
    }
}
