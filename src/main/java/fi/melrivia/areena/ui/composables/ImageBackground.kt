/*
 * Draws an image that fills its parent, optionally blurred, with a vertical gradient layered over
 * it. The image and the overlay both match the Box's size, and their z-indexes put the gradient
 * above the image. With the default colors and range, the gradient runs from transparent at the
 * top to the design-system background at the bottom, so the image fades into the background.
 */
package fi.melrivia.areena.ui.composables

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.util.Transformations.BlurTransformation

@Composable
fun BlurredGradientImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    startY: Float = 0f,
    endY: Float = Float.POSITIVE_INFINITY,
    gradientColors: List<Color> = listOf(
        Color.Transparent,
        LocalDesignSystemColors.current.background
    ),
    imageBlur: Float = 0f,
    contentScale: ContentScale = ContentScale.Crop,
    useShimmer: Boolean = false
) {
    Box(
        modifier = modifier
    ) {
        // Background image with blur
        ImageWithPlaceholder(
            modifier = Modifier
                .matchParentSize()
                .zIndex(1.0f)
                .blur(imageBlur.dp),
            imageUrl = imageUrl,
            useShimmer = useShimmer,
            contentScale = contentScale,
            // The blur modifier needs API 31, older versions blur the image with a transformation
            transformations = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && imageBlur > 0f) {
                listOf(BlurTransformation())
            } else {
                // On API 31 and later, or when imageBlur is 0, no transformation is applied and
                // the blur modifier alone decides the result; for example, imageBlur 0 gives
                // blur(0.dp) and an empty list, so the image stays sharp.
                emptyList()
            }
        )

        // Gradient overlay on top of the blurred background
        Box(
            modifier = Modifier
                .zIndex(2.0f)
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = gradientColors,
                        startY = startY,
                        endY = endY
                    )
                )
        )
    }
}
