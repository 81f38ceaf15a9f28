package fi.melrivia.areena.ui.activity.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.internal.ContextUtils
import fi.melrivia.areena.databinding.PlayerControlsBinding

/**
 * The play / pause, rewind and fast-forward controls of the video player screen (layout
 * player_controls). They show the state of the hosting player activity's view model.
 */
class PlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: PlayerControlsBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val activity = ContextUtils.getActivity(context)
        if (activity is AbstractPlayerActivity) {
            binding.viewModel = activity.playerViewModel
        }
        if (activity is LifecycleOwner) {
            binding.lifecycleOwner = activity
        }
    }

    fun setLandscape(landscape: Boolean) {
        binding.landscape = landscape
    }
}
