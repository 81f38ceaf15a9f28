/*
 * Slides a DraggablePlaylistView's main layout to its vertical range on tap, whatever the kind.
 * Any other target makes the cast throw.
 */
package click

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import fi.melrivia.areena.player.playlist.DraggablePlaylistView

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class PlaylistClickListener(val target: FrameLayout, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                target as DraggablePlaylistView
                val dragHelper = target.dragHelper
                // A true result posts an invalidation for the next animation frame. A null
                // dragHelper or a false result does nothing.
                if (dragHelper?.smoothSlideViewTo(target.mainLayout, 0, target.verticalRange) == true) {
                    ViewCompat.postInvalidateOnAnimation(target)
                }
            }
        }
    }
}
