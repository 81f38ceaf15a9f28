package click

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.f0_2
import androidx.media3.ui.c_2
import fi.melrivia.areena.player.playlist.DraggablePlaylistView

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class PlaylistClickListener(val target: FrameLayout, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds other than 0 treat the target as a DraggablePlaylistView.
        when (kind) {
            0 -> c_2.a(target as c_2)
            else -> {
                target as DraggablePlaylistView
                val dragHelper = target.dragHelper
                // The follow-up call runs only when slideViewTo returns true; a null dragHelper
                // skips both.
                if (dragHelper?.slideViewTo(target.mainLayout, 0, target.verticalRange) == true) {
                    f0_2.d_2.k(target)
                }
            }
        }
    }
}
