package snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Snackbar that shows an [IconSnackbarView] in the given parent.
 */
class IconSnackbar(parent: ViewGroup, content: IconSnackbarView) :
    BaseTransientBottomBar<IconSnackbar>(parent, content, content)
