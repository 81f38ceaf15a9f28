/*
 * Maps the system font scale onto a range between two dimension values, and also formats
 * remaining-time labels, reads screen size and orientation, and holds one app-wide mini-player
 * flag. Both font-scale methods clamp the scale into a fixed window, turn it into a 0–1 fraction,
 * and blend the two dimensions linearly by that fraction. Everything lives in a singleton object,
 * so the mini-player flag is one shared instance for the whole process.
 */
package fi.melrivia.areena.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.databinding.ObservableBoolean
import com.google.android.material.math.MathUtils
import fi.melrivia.areena.shared.R
import kotlin.math.roundToInt

object UiUtils {

    /**
     * The font scale is clamped into 0.8–2.0 before normalising, so the fraction is always between
     * 0 and 1 and the result never leaves the min–max range.
     */
    private const val fontScaleMax = 2.0F
    private const val fontScaleMin = 0.8F

    fun getMinHeightForMiniplayerControls(context: Context): Int {
        // Example: a fontScale of 1.4 gives (1.4 − 0.8) / 1.2 = 0.5, which is the midpoint; 0.5
        // clamps to 0.8 and gives 0; 3.0 clamps to 2.0 and gives 1.
        val normalizedFontSize: Float = (
                context.resources.configuration.fontScale.coerceIn(
                    fontScaleMin,
                    fontScaleMax
                ) - fontScaleMin
                ) / (fontScaleMax - fontScaleMin)
        // Resources.getDimension returns pixels already scaled for density, so the blended result
        // is in pixels.
        val miniplayerControlLabelHeightMinDp =
            context.resources.getDimension(R.dimen.miniplayer_controls_max_height_min)
        val miniplayerControlLabelHeightMaxDp =
            context.resources.getDimension(R.dimen.miniplayer_controls_max_height_max)
        return MathUtils.lerp(
            miniplayerControlLabelHeightMinDp,
            miniplayerControlLabelHeightMaxDp,
            normalizedFontSize
        ).roundToInt()
    }

    /**
     * Resolves both dimension resources to pixels and hands them to the float overload, so the two
     * overloads always give the same result.
     */
    fun linearInterpolationForDimensionsBasedOnFontScale(context: Context, minDimID: Int, maxDimId: Int): Int {
        val minDimVal : Float = context.resources.getDimension(minDimID)
        val maxDimVal : Float = context.resources.getDimension(maxDimId)
        return linearInterpolationForDimensionsBasedOnFontScale(context, minDimVal, maxDimVal)
    }

    /**
     * Use linear interpolation to calculate an approximation of mapping current fontScale to a given range of
     * min to max values
     * @return Linearly interpolated dimension value in pixels
     */
    fun linearInterpolationForDimensionsBasedOnFontScale(context: Context, minDimVal: Float, maxDimVal: Float): Int {
        val normalizedFontSize: Float = (
                context.resources.configuration.fontScale.coerceIn(
                    fontScaleMin,
                    fontScaleMax
                ) - fontScaleMin
                ) / (fontScaleMax - fontScaleMin)
        // The result is rounded to the nearest whole pixel after blending.
        return MathUtils.lerp(minDimVal, maxDimVal, normalizedFontSize).roundToInt()
    }
    /**
     * Starts as true; it is a shared observable, so bound views update whenever any code changes
     * it.
     */
    val miniPlayerDismissed = ObservableBoolean(true)

    fun formatMinutesToTimeLeftString(minutesLeft: Int, context: Context): String {
        // Example: 45 gives "45min" plus the abbreviation; 135 gives 2 hours and 15 minutes;
        // exactly 60 gives "1h 0min".
        return if (minutesLeft < 60) {
            """${minutesLeft}min ${context.getString(R.string.abbrev_remaining)}"""
        } else {
            val minutes = minutesLeft % 60
            val hours = minutesLeft / 60
            """${hours}h ${minutes}min ${context.getString(R.string.abbrev_remaining)}"""
        }
    }

    fun getScreenHeight(activity: Activity?): Int {
        val displayMetrics = DisplayMetrics()
        // If the activity, window manager or display is null, the metrics are never filled, so the
        // method returns 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(activity: Activity?): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun isLandscape(context: Context): Boolean {
        // Reads the configuration of the given context's resources, so the answer follows that
        // context's current configuration.
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

}
