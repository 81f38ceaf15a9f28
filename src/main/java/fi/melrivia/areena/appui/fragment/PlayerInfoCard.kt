/*
 * Lays out the player details card in Compose: an image, titles, action buttons and an optional
 * rating row stacked in a column. The column sits over a vertical gradient from the given
 * background colour to the design-system background. Series get a larger centred image with a
 * blurred copy of the same image behind the column, while other content gets a smaller
 * start-aligned image placed lower. Button clicks go straight to the caller's lambdas.
 */
package fi.melrivia.areena.appui.fragment

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fi.melrivia.areena.appui.fragment.composables.getSpacing
import fi.melrivia.areena.appui.fragment.composables.RatingRow
import fi.melrivia.areena.appui.fragment.composables.showActionButtons
import fi.melrivia.areena.appui.fragment.composables.showTitles
import fi.melrivia.areena.extensions.ignoreHorizontalParentPadding
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.composables.BlurredGradientImage
import fi.melrivia.areena.ui.composables.ImageWithPlaceholder

@Composable
fun PlayerInfoCard(
    mainTitle: String?,
    episodeTitle: String?,
    ageRestriction: Pair<String, String>?,
    ratingReasons: List<Pair<String, String>>?,
    duration: String?,
    primaryButtonText: String?,
    hasGeoRestrictionAndUserOutsideEU: Boolean,
    @DrawableRes primaryButtonIcon: Int?,
    @DrawableRes secondaryButtonIcon: Int?,
    secondaryButtonDescription: String?,
    primaryButtonClicked: () -> Unit,
    secondaryButtonClicked: () -> Unit,
    imageUrl: String?,
    isSeries: Boolean,
    backgroundColor: Color?
) {
    // A null backgroundColor falls back to the theme background, so the gradient is then flat;
    // colour changes animate over 500 ms.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor ?: LocalDesignSystemColors.current.background,
        animationSpec = tween(500)
    )

    // The gradient runs top to bottom, from the animated colour into the plain background.
    Box(
        modifier = Modifier
            .ignoreHorizontalParentPadding(getSpacing(), getSpacing())
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        animatedBackgroundColor,
                        LocalDesignSystemColors.current.background
                    )
                )
            )
    ) {
        // zIndex 2 draws the column above the blurred series image, which is declared later in the
        // box and would otherwise be drawn on top of it.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .zIndex(2f)
        ) {
            // For a series the image is 220 dp, centred and 16 dp from the top; otherwise it is
            // 180 dp, start-aligned and 50 dp down.
            ImageWithPlaceholder(
                modifier = if (isSeries) {
                    Modifier
                        .padding(top = 16.dp)
                        .size(220.dp)
                        .align(Alignment.CenterHorizontally)
                } else {
                    Modifier
                        .padding(top = 50.dp)
                        .size(180.dp)
                        .align(Alignment.Start)
                },
                imageUrl = imageUrl,
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(12.dp))

            showTitles(
                mainTitle,
                episodeTitle,
                false
            )

            Spacer(modifier = Modifier.height(16.dp))

            // This call and RatingRow both get false for the tablet-or-landscape flag, so this
            // card always asks them for that non-tablet, non-landscape layout.
            showActionButtons(
                primaryButtonText = primaryButtonText,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonIcon = secondaryButtonIcon,
                primaryButtonClicked = primaryButtonClicked,
                secondaryButtonClicked = secondaryButtonClicked,
                secondaryButtonDescription = secondaryButtonDescription,
                isTabletOrLandScape = false,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU
            )

            // Show Rating
            if (!duration.isNullOrBlank() || ageRestriction != null) {
                // The row shows when there is a non-blank duration or any age restriction; rating
                // reasons alone never show it. For example, a null duration with a null
                // ageRestriction hides the row even when ratingReasons is non-empty.
                RatingRow(
                    modifier = Modifier.padding(top = 12.dp),
                    ageRestriction = ageRestriction,
                    informationString = duration,
                    isTabletOrLandscape = false,
                    ratingReasons = ratingReasons
                )
            }
        }

        // Blurred background image for series
        if (isSeries) {
            // matchParentSize sizes the blurred image to the box after the column is measured, so
            // it covers the whole card without making it larger.
            BlurredGradientImage(
                imageUrl = imageUrl,
                modifier = Modifier.matchParentSize(),
                imageBlur = 20f,
                contentScale = ContentScale.Fit
            )
        }
    }

}
