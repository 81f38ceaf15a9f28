package fi.melrivia.areena.appui.fragment

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fi.melrivia.areena.appui.fragment.composables.showActionButtons
import fi.melrivia.areena.appui.fragment.composables.RatingRow
import fi.melrivia.areena.appui.fragment.composables.showTitles
import fi.melrivia.areena.appui.fragment.composables.getSpacing
import fi.melrivia.areena.extensions.ignoreHorizontalParentPadding
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.composables.ImageWithPlaceholder
import fi.melrivia.areena.ui.composables.BlurredGradientImage

/**
 * Panel displaying program information.
 *
 * It consists of the poster image, the program's title and episode information,
 * the action buttons, and the rating and duration information.
 *
 * @param mainTitle Program's title.
 * @param episodeTitle Program's episode information.
 * @param ageRestriction Program's rating, or null if information is unavailable.
 * @param ratingReasons List containing details of the rating reasons
 * @param duration Program's broadcast duration.
 * @param primaryButtonText Text shown for the primary action button.
 * @param hasGeoRestrictionAndUserOutsideEU Flag indicating whether the program has geo-restriction and the user is outside the EU.
 * @param primaryButtonIcon Icon shown for the primary action button.
 * @param secondaryButtonIcon Icon shown for the secondary action button.
 * @param secondaryButtonDescription Text shown for the secondary action button.
 * @param primaryButtonClicked Callback executed when the primary action button is clicked.
 * @param secondaryButtonClicked Callback executed when the secondary action button is clicked.
 * @param imageUrl URL of the poster image.
 * @param isSeries Whether the program is a series; series get a larger poster and an image background.
 * @param backgroundColor Color animated into the top of the panel's gradient background, or null to use the theme background.
 */
@Composable
fun ProgramInfoPanel(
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
    val horizontalPadding = getSpacing()
    // Without a given color both gradient stops are the theme background, so the panel looks flat.
    val endColor = backgroundColor ?: LocalDesignSystemColors.current.background
    // Color changes fade over 500 ms instead of switching at once.
    val animatedBackgroundColor by animateColorAsState(
        endColor,
        tween(500)
    )
    // The gradient goes from the animated color at the top to the theme background at the bottom.
    // The Row below applies horizontalPadding again on both sides to inset its content.
    Box(
        modifier = Modifier
            .ignoreHorizontalParentPadding(horizontalPadding, horizontalPadding)
            .background(
                Brush.verticalGradient(
                    listOf(
                        animatedBackgroundColor,
                        LocalDesignSystemColors.current.background
                    )
                )
            )
    ) {
        // Drawn above the series image background
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding, top = 50.dp, end = horizontalPadding)
                .zIndex(2f)
        ) {
            // Series get a 220 dp poster and other programs 180 dp. Crop fills the square without
            // letterboxing.
            ImageWithPlaceholder(
                modifier = Modifier
                    .size(if (isSeries) 220.dp else 180.dp)
                    .align(Alignment.CenterVertically),
                imageUrl = imageUrl,
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(24.dp))

            // Centered vertically against the poster, so a short text column stays level with its
            // middle.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically)
            ) {
                // Title and episode title
                showTitles(
                    mainTitle = mainTitle,
                    episodeTitle = episodeTitle,
                    isAtLeastTablet = true
                )

                // Space between title and action buttons
                Spacer(Modifier.height(16.dp))

                showActionButtons(
                    primaryButtonText = primaryButtonText,
                    primaryButtonIcon = primaryButtonIcon,
                    secondaryButtonIcon = secondaryButtonIcon,
                    primaryButtonClicked = primaryButtonClicked,
                    secondaryButtonClicked = secondaryButtonClicked,
                    secondaryButtonDescription = secondaryButtonDescription,
                    isTabletOrLandScape = true,
                    hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU
                )

                // Media classification and duration row
                if (ageRestriction != null || duration.isNullOrBlank().not()) {
                    // Shown only when a rating exists or the duration has visible text. With no
                    // rating and a null, empty or whitespace-only duration, the row and its top
                    // padding are left out.
                    RatingRow(
                        modifier = Modifier.padding(top = 8.dp),
                        ageRestriction = ageRestriction,
                        informationString = duration,
                        isTabletOrLandscape = true,
                        ratingReasons = ratingReasons
                    )
                }
            }
        }

        // Only series with an image URL get the blurred backdrop. It is declared after the Row but
        // drawn below it because the Row has zIndex 2f.
        if (isSeries && imageUrl != null) {
            // matchParentSize takes the Box's size from the Row without adding to it.
            BlurredGradientImage(
                imageUrl = imageUrl,
                modifier = Modifier.matchParentSize(),
                imageBlur = 20f,
                contentScale = ContentScale.Crop
            )
        }
    }
}
