package fi.melrivia.areena.player.playlist

import android.content.Context
import android.util.AttributeSet
import androidx.legacy.widget.Space

/**
 * Empty spacer view used for aligning the bottom shader.
 */
class BottomShaderAligner @JvmOverloads constructor(context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0) : Space(context, attrs, defStyle)
