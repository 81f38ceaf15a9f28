/*
 * Keeps the cue buttons in the player activity's container in step with the given cue points. It
 * first removes each button whose tag is not a current cue point id, then adds a styled button for
 * each cue point that has no button tagged with its id. Nothing happens when the activity is not
 * an AreenaPlayerActivity or its binding or cue button view is null.
 */
package fi.melrivia.areena.ui.playerfragment

import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import com.yle.webtv.R
import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.CueButtonClickListener
import fi.melrivia.areena.ui.activity.player.CueButtonsView
import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
class CuePointsHandler(private val fragment: BackgroundVideoPlayerFragment) : Function1<List<Cuepoint>, Unit> {
    override fun invoke(cuePoints: List<Cuepoint>) {
        Timber.d("onShowCuePoints cuepoints %s", cuePoints)
        val cueButtons: CueButtonsView? = (fragment.activity as? AreenaPlayerActivity)?.binding?.cueButtons
        cueButtons?.let { cueButtons ->
            val ids = Cuepoint.getIds(cuePoints)
            // remove any buttons that no longer are for current cuepoints
            cueButtons.children.filterNot {
                // Views with a null tag are removed too, because only tagged views whose tag is
                // among the ids are kept.
                it.tag != null && ids.contains(it.tag)
            }.toList().forEach {
                // The filtered sequence is copied to a list first, so views are not removed from
                // the container while its children are being iterated.
                cueButtons.removeView(it)
            }

            // add new buttons if needed
            cuePoints.forEach { cuepoint ->
                val existingView = cuepoint.id?.let { id ->
                    cueButtons.children.find {
                        id == it.tag
                    }
                }

                // A cue point with a null id never matches a view. It gets a new untagged button,
                // which the next call removes before adding it again.
                if (existingView == null) {
                    val button = Button(ContextThemeWrapper(cueButtons.context, R.style.button_cue), null, R.style.button_cue)

                    button.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // The tag holds the cue point id, which is what later calls match on.
                    button.tag = cuepoint.id
                    val context = button.context
                    val title = cuepoint.title
                    // Swedish title for Swedish language, Finnish otherwise; generic labels when there is no title
                    button.text = when {
                        title != null -> if (AppUtils.currentLanguage().code == "sv") title.swe else title.fin
                        // Intro is checked before outro, so a cue point with both flags and no
                        // title gets the intro label.
                        cuepoint.isIntro -> context?.resources?.getString(R.string.cuepoint_intro)
                        cuepoint.isOutro -> context?.resources?.getString(R.string.cuepoint_outro)
                        else -> context?.resources?.getString(R.string.cuepoint_generic)
                    }
                    button.setOnClickListener(
                        CueButtonClickListener(cuepoint, cueButtons)
                    )

                    cueButtons.addView(button)
                }
            }
        }
    }
}
