/*
 * A layout that inflates a circle with initials into itself and sizes it for one of two modes.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import fi.melrivia.areena.shared.databinding.InitialsCircleViewBinding
import fi.melrivia.areena.util.Utils

/**
 * Can be used to show an image with initials
 */
class InitialsCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = InitialsCircleViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object {
        const val MODE_ICON = "icon"
        const val MODE_PROFILE_VIEW = "profile"
    }

    fun bind(mode: String, initials: String?) {
        binding.initials = initials

        // Any mode other than MODE_ICON gets the large profile size: a 100 dp circle with 52 sp
        // text, against 24 dp and 15 sp for the icon.
        if (mode == MODE_ICON) {
            binding.circleSize = Utils.convertDpToPixel(context, 24f)
            binding.textSize = Utils.convertSpToPx(context, 15f)
        } else {
            binding.circleSize = Utils.convertDpToPixel(context, 100f)
            binding.textSize = Utils.convertSpToPx(context, 52f)
        }

        // The new sizes change the measured size of the view, so a new layout pass is requested.
        requestLayout()
    }
}
