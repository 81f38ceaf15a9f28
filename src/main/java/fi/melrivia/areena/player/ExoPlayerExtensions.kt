/*
 * Styles an ExoPlayer SubtitleView: white text with a black outline on transparent backgrounds, a
 * bottom padding of 8% of the view height, and a text size from the user's preferred percentage.
 */
package fi.melrivia.areena.player

import android.graphics.Color
import android.graphics.Typeface
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import fi.melrivia.areena.util.Utils
import timber.log.Timber

fun SubtitleView.initialize() {
    val subtitlePadding = 0.08f
    val subtitleStyle = CaptionStyleCompat(
            Color.WHITE,
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,
            Color.BLACK,
            Typeface.DEFAULT
    )
    setStyle(subtitleStyle)

    // Lift the subtitles off the bottom edge once the view has been laid out
    this.post {
        // The height is only known after layout, e.g. 1,000 px gives 80 px of bottom padding.
        val subtitleBottomPadding = (this.height * subtitlePadding).toInt()
        this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, subtitleBottomPadding)
    }
    // Unlike the padding, the size is applied straight away from the stored preference.
    this.changeSubtitleSizePercentages(Utils.preferredSubSize)
}

fun SubtitleView.changeSubtitleSizePercentages(fontScale: Int) {
    // fontScale is a percentage, so 100 keeps the base fraction of 0.0533 and 150 gives about 0.08
    // of the view height.
    val size = (fontScale * 1f / 100)
    Timber.d("changeSubtitleSize scale %f", size)
    this.setFractionalTextSize(0.0533f * (size)) // Scales the default fraction of 16/300
}
