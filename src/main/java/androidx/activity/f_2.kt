@file:JvmName("f_2")

package androidx.activity

import androidx.compose.ui.node.b0_2
import androidx.compose.ui.node.b1_2
import androidx.compose.ui.node.d1_2
import androidx.compose.ui.node.e1_2
import com.amazonaws.regions.Region
import constraints.ConstraintsFactory
import java.util.ArrayList

/**
 * d and b measure Width intrinsics (Min and Max) and read b(). c and a measure Height intrinsics
 * and read a().
 */
fun b0_2.d(scope: androidx.compose.ui.layout.l_2, measurable: androidx.compose.ui.layout.k_2, size: Int): Int =
    u(
        androidx.compose.ui.layout.o_2(
            scope, scope.layoutDirection
        ),
        b1_2(measurable, d1_2.Min, e1_2.Width),
        ConstraintsFactory.create(0, size, 7)
    ).b()

fun b0_2.b(scope: androidx.compose.ui.layout.l_2, measurable: androidx.compose.ui.layout.k_2, size: Int): Int =
    u(
        androidx.compose.ui.layout.o_2(
            scope, scope.layoutDirection
        ),
        b1_2(measurable, d1_2.Max, e1_2.Width),
        ConstraintsFactory.create(0, size, 7)
    ).b()

fun b0_2.c(scope: androidx.compose.ui.layout.l_2, measurable: androidx.compose.ui.layout.k_2, size: Int): Int =
    u(
        androidx.compose.ui.layout.o_2(
            scope, scope.layoutDirection
        ),
        b1_2(measurable, d1_2.Min, e1_2.Height),
        ConstraintsFactory.create(size, 0, 13)
    ).a()

fun b0_2.a(scope: androidx.compose.ui.layout.l_2, measurable: androidx.compose.ui.layout.k_2, size: Int): Int =
    u(
        androidx.compose.ui.layout.o_2(
            scope, scope.layoutDirection
        ),
        b1_2(measurable, d1_2.Max, e1_2.Height),
        ConstraintsFactory.create(size, 0, 13)
    ).a()
    
/**
 * The region is appended to list before it is returned, so the caller holds the same instance that
 * was registered.
 */
fun e(id: String, label: String, list: ArrayList<Region>): Region {
    val region = Region(id, label)
    list.add(region)
    return region
}

/**
 * This concatenates the two strings. For example, "ab" f "cd" gives "abcd".
 */
infix fun String.f(that: String) = StringBuilder(this)
    .append(that)
    .toString()

/**
 * This appends to the receiver itself, so the builder still holds the text after the string is
 * returned.
 */
fun StringBuilder.g(text: String, more: String) = this
    .append(text)
    .append(more)
    .toString()

/**
 * This returns the builder rather than a String, so callers can keep appending.
 */
fun h(text: String, more: String, and: String) = StringBuilder(text)
    .append(more)
    .append(and)
