/*
 * Converts dp and sp values to whole pixels using the context's display metrics, with the Int
 * overloads forwarding to the Float ones.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.util.TypedValue

import kotlin.math.roundToInt

fun Context.dpToPixel(value: Int): Int {
    return dpToPixel(value.toFloat())
}

fun Context.dpToPixel(value: Float): Int {
    val metrics = resources.displayMetrics
    // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which becomes 5.
    val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).roundToInt()

    return pixel
}

fun Context.spToPixel(value: Int): Int {
    return spToPixel(value.toFloat())
}

@Suppress("UNUSED")
fun Context.spToPixel(value: Float): Int {
    val metrics = resources.displayMetrics
    // Unlike dp, sp also scales with the user's font size setting.
    val pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics).roundToInt()

    return pixel
}
