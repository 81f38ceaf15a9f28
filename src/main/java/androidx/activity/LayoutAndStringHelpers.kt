@file:JvmName("LayoutAndStringHelpers")

package androidx.activity

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import com.amazonaws.regions.Region
import java.util.ArrayList

/**
 * minIntrinsicWidth and maxIntrinsicWidth give the node's min and max intrinsic width,
 * minIntrinsicHeight and maxIntrinsicHeight its min and max intrinsic height.
 */
fun LayoutModifierNode.minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int =
    scope.minIntrinsicWidth(measurable, size)

fun LayoutModifierNode.maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int =
    scope.maxIntrinsicWidth(measurable, size)

fun LayoutModifierNode.minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int =
    scope.minIntrinsicHeight(measurable, size)

fun LayoutModifierNode.maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, size: Int): Int =
    scope.maxIntrinsicHeight(measurable, size)
    
/**
 * The region is appended to list before it is returned, so the caller holds the same instance that
 * was registered.
 */
fun e(id: String, label: String, list: ArrayList<Region>): Region {
    val region = Region.getRegion(id)
    list.add(region)
    return region
}

/**
 * This concatenates the two strings. For example, "ab" concat "cd" gives "abcd".
 */
infix fun String.concat(that: String) = StringBuilder(this)
    .append(that)
    .toString()

/**
 * This appends to the receiver itself, so the builder still holds the text after the string is
 * returned.
 */
fun StringBuilder.appendToString(text: String, more: String) = this
    .append(text)
    .append(more)
    .toString()

/**
 * This returns the builder rather than a String, so callers can keep appending.
 */
fun h(text: String, more: String, and: String) = StringBuilder(text)
    .append(more)
    .append(and)
