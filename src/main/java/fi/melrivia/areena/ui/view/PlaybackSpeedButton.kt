/*
 * Player overlay control that inflates a pair of text views into itself, stacks them vertically
 * and shows the given playback speed in the second one; the code here never changes the first.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.TextPairBaseBinding
import app.ui.controls.PlayerOverlayLayout

class PlaybackSpeedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : PlayerOverlayLayout(context, attrs, 0) {
    private val binding: TextPairBaseBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = TextPairBaseBinding.inflate(inflater, this, true)
        this.orientation = LinearLayout.VERTICAL
    }

    fun setPlaybackSpeed(speed: String?) {
        binding.secondTextView.text = speed
    }
}
