/*
 * Shows content in a dialog whose placement adapts to screen size: centered and 560 dp wide on
 * tablets or larger, anchored to the bottom on smaller screens. The platform default width is
 * turned off so the content Box controls its own width. The window gravity is set from inside the
 * dialog, where the dialog window can be reached. dismissEnabled only governs taps outside; back
 * presses still call onDismiss.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import android.view.Gravity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import fi.melrivia.areena.extensions.conditionalComposed

@Composable
fun WindowSizeAwareDialog(
    dismissEnabled: Boolean = true,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = dismissEnabled,
            usePlatformDefaultWidth = false,
        ),
    ) {
        val isAtLeastTablet = isTabletOrLarger()
        // Inside a Compose Dialog, the composed view's parent is the dialog's window provider,
        // which this cast relies on.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        // Centered on tablets, anchored to the bottom on smaller screens.
        LaunchedEffect(isAtLeastTablet) {
            // The effect reruns whenever isAtLeastTablet changes, for example after a rotation or
            // window resize, so the gravity follows the current size.
            dialogWindowProvider.window.setGravity(if (isAtLeastTablet) Gravity.CENTER else Gravity.BOTTOM)
        }

        Box(
            modifier = Modifier
                .conditionalComposed(isAtLeastTablet) { width(560.dp) }
                .clip(RoundedCornerShape(8)),
            content = content,
        )
    }
}
