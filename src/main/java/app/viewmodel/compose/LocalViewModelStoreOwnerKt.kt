package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * CompositionLocal containing a [ViewModelStoreOwner], `null` unless provided.
 */
@JvmField
val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
    staticCompositionLocalOf { null }

/**
 * Get the current [ViewModelStoreOwner] from the [localViewModelStoreOwner] or attempt to get one
 * from the current view if [localViewModelStoreOwner] has not been provided.
 */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    // An explicitly provided owner wins; the view tree is searched only when none is provided, and
    // the result is still null if neither has one.
    return localViewModelStoreOwner.current
        ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
