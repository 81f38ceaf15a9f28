package fi.melrivia.areena.extensions

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.yle.webtv.R
import fi.melrivia.areena.ui.LocalDesignSystemColors

/**
 * A Compose modifier that allows conditionally applying other modifiers.
 */
@Composable
fun Modifier.conditionalComposed(
  condition: Boolean,
  @SuppressLint("ComposableLambdaParameterNaming") modifier: @Composable Modifier.() -> Modifier
): Modifier {
  // composed lets the lambda call composable functions, and the condition is checked when the
  // modifier is composed.
  return composed {
    // When the condition is false, the chain is returned unchanged.
    if (condition) Modifier.modifier() else this
  }
}

/**
 * Ignore the given horizontal padding in a parent layout.
 *
 * E.g. if a child composable is inside a parent with 20dp horizontal padding,
 * and you want the child composable to occupy the full width of the screen, use this modifier
 * on the child, with [start] and [end] set to 20.dp.
 */
fun Modifier.ignoreHorizontalParentPadding(start: Dp, end: Dp) =
  this
    .layout { measurable, constraints ->
      val startPx = start.roundToPx()
      val endPx = end.roundToPx()

      // Increase the size of the child content to occupy the ignored padding too
      val placeable = measurable.measure(
        constraints.copy(maxWidth = constraints.maxWidth + startPx + endPx)
      )
      // The reported width exceeds maxWidth, and Compose centers an oversized child in its slot.
      // The offset then corrects for uneven padding. For example, with start 16px and end 0px,
      // centering gives 8px on each side, and the -8 offset moves all 16px to the start. Odd pixel
      // values can be off by one because of integer division.
      layout(placeable.width, placeable.height) {
        // Offset the child by half the difference of the ignored end and start padding
        placeable.place(endPx / 2 - startPx / 2, 0)
      }
    }

/**
 * Modifier that creates a glossy shimmer effect to the element.
 */
fun Modifier.shimmerBackground(): Modifier = composed {
  // Size is zero until the first measurement, so the gradient collapses to a single point until
  // then.
  var size by remember { mutableStateOf(IntSize.Zero) }
  // infiniteRepeatable restarts from initialValue every 1000ms cycle.
  val transition = rememberInfiniteTransition()
  // Move the gradient from two widths left of the element to two widths right of it
  val width by transition.animateFloat(
    initialValue = -2f * size.width,
    targetValue = 2f * size.width,
    animationSpec = infiniteRepeatable(tween(1000))
  )

  // The gradient runs diagonally, one element width across and the full height down.
  this
    .background(
      Brush.linearGradient(
        listOf(
          LocalDesignSystemColors.current.background,
          colorResource(R.color.transparent_grey_40),
          LocalDesignSystemColors.current.background
        ),
        start = Offset(width, 0f),
        end = Offset(width + size.width, size.height.toFloat())
      )
    )
    .onSizeChanged {
      // A new size changes both the gradient length and the animation range.
      size = it
    }
}
