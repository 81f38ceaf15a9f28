/*
 * A FrameLayout that inflates a single-button binding into itself and, on click, hands its
 * navigator to a weakly held listener.
 */
package app.ui.controls

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import app.databinding.SingleButtonBinding
import java.lang.ref.WeakReference

class VideoPlayerControlButton(context: Context) : FrameLayout(
    context,
    null,
    DEFAULT_STYLE
) {
    val binding: SingleButtonBinding =
        SingleButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)

    var navigator: AppUiMenuChildNavigator? = null

    /**
     * Held weakly, so the caller must keep the listener alive elsewhere; once it is collected,
     * clicks do nothing.
     */
    var listener = WeakReference<ChildNavigatorListener>(null)

    interface ChildNavigatorListener {
        fun onNavigatorSelected(navigator: AppUiMenuChildNavigator)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    init {
        // navigator must be set before a click reaches a live listener, or the !! throws
        // NullPointerException.
        setOnClickListener { v ->
            listener.get()?.onNavigatorSelected(navigator!!)
        }
    }
}
