package fi.melrivia.areena.player

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.accessibility.CaptioningManager
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import java.lang.ref.WeakReference

class CaptionStyleManager {

    companion object {
        /**
         * Default caption style:
         * White font color, no background and no window colors,
         * black outline and default typeface.
         */
        @JvmField
        val DEFAULT_STYLE = CaptionStyleCompat(
            Color.WHITE,                           // Foreground (font) color
            Color.TRANSPARENT,                     // Background color
            Color.TRANSPARENT,                     // Window color
            CaptionStyleCompat.EDGE_TYPE_OUTLINE,  // Edge type
            Color.BLACK,                           // Edge color
            Typeface.DEFAULT                       // Typeface
        )
    }

    /**
     * Held weakly so this manager does not keep the view and its context alive. Every use handles
     * a cleared reference.
     */
    var subtitleView = WeakReference<SubtitleView?>(null)

    /**
     * Either kind of change leads to a full restyle, whichever setting changed.
     */
    val captioningChangeListener = object : CaptioningManager.CaptioningChangeListener() {

        /**
         * Catches subtitle settings changes through system settings.
         */
        override fun onEnabledChanged(enabled: Boolean) {
            applyCaptionStyle()
        }

        /**
         * Catches subtitle settings changes through system settings.
         */
        override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
            applyCaptionStyle()
        }
    }

    fun getCaptioningManager(): CaptioningManager? {
        // Uses the view's application context. This returns null once the view has been collected.
        val context = subtitleView.get()?.context?.applicationContext

        val captioningManager = if (context != null) {
            context.getSystemService(Context.CAPTIONING_SERVICE)
        } else null

        // Null when the service is absent or of an unexpected type.
        return if (captioningManager is CaptioningManager) {
            captioningManager
        } else null
    }

    /**
     * Applies the user's caption style to the subtitle view if subtitles are turned on in accessibility settings
     * and a style has been set there, otherwise applies the default style.
     */
    fun applyCaptionStyle() {
        val manager = getCaptioningManager()

        // With no view or no manager, nothing is applied and the current style stays.
        if (manager != null) {
            val userStyle = manager.userStyle
            // The default style wins when captions are disabled, even if the user has set a style.
            if (CaptionStyleChecker.isDefaultStyle(userStyle) || !manager.isEnabled) {
                subtitleView.get()?.setStyle(DEFAULT_STYLE)
            } else {
                subtitleView.get()?.setStyle(CaptionStyleCompat.createFromCaptionStyle(userStyle))
            }
        }
    }

    object CaptionStyleChecker {
        /**
         * Checks if caption style options have been set in system settings. If yes returns false, else returns true.
         */
        fun isDefaultStyle(captionStyle: CaptioningManager.CaptionStyle): Boolean {
            // True only when none of these five properties is set. Typeface is not checked.
            return !(captionStyle.hasBackgroundColor() ||
                captionStyle.hasEdgeColor() ||
                captionStyle.hasEdgeType() ||
                captionStyle.hasWindowColor() ||
                captionStyle.hasForegroundColor()
            )
        }
    }
}
