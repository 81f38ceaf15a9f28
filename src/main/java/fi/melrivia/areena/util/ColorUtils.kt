/*
 * Parses color strings into ARGB ints with two fallback rules. parseColor throws on null or blank
 * input but returns white for unparsable text. getHeaderColor starts from the action bar resource
 * color and keeps it when the header string is null or invalid.
 */
package fi.melrivia.areena.util

import android.content.res.Resources
import android.graphics.Color
import fi.melrivia.areena.shared.R
import timber.log.Timber

object ColorUtils {
    @Throws(IllegalArgumentException::class)
    fun parseColor(colorString: String?): Int {
        if (colorString.isNullOrBlank()) {
            throw IllegalArgumentException("colorString was null")
        }

        return try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Timber.e(
                e,
                "parseColor() Could not parse color $colorString"
            )
            Color.WHITE
        }
    }

    fun getHeaderColor(headerColor: String?, resources: Resources): Int {
        var color = resources.getColor(R.color.actionbarcolor)
        if (headerColor != null) {
            try {
                color = Color.parseColor(headerColor)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, e.message)
            }
        }
        return color
    }
}
