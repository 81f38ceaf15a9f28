package fi.melrivia.areena.ui.composables

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a tooltip popup below its anchor, centred on the anchor and kept inside the window, and
 * reports the anchor's centre x relative to the popup (in pixels) so the arrow can point at it.
 */
class PositionProvider(private val onArrowX: (Int) -> Unit) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorCenterX = anchorBounds.left + anchorBounds.width / 2
        val x = (anchorCenterX - popupContentSize.width / 2)
            .coerceAtMost(windowSize.width - popupContentSize.width)
            .coerceAtLeast(0)
        onArrowX(anchorCenterX - x)
        return IntOffset(x, anchorBounds.bottom)
    }
}
