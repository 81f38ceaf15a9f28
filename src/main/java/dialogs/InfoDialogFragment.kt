package dialogs

import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment with an informational message; its buttons dismiss it.
 */
open class InfoDialogFragment : DialogFragment()
