package fi.melrivia.areena.ui.activity.player

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.internal.ContextUtils
import fi.melrivia.areena.model.Cuepoint

/**
 * The row of cue point buttons (intro, outro, ...) over the video; a button seeks past its cue.
 */
class CueButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Cue end times are in seconds; the player seeks in milliseconds (90 becomes 90000).
         */
        @JvmStatic
        fun seekToCuepointEnd(cuepoint: Cuepoint, buttonsView: CueButtonsView) {
            val endTime = cuepoint.endTime ?: return
            val activity = ContextUtils.getActivity(buttonsView.context) as? AreenaPlayerActivity ?: return
            activity.controllableFragment?.mediaControl?.seekTo((endTime * 1000L).toInt())
        }
    }
}
