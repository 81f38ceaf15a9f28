/*
 * Lays out the header of a details screen in Compose: a blurred gradient image fills the back of a
 * Box, and a centred column is pinned to its bottom edge on top of it. The column stacks an
 * optional logo, the titles, the action buttons and, when there is something to show, a rating
 * row, with fixed spacers between them. All data and click callbacks come in as parameters and go
 * straight to the shared composables, so the function holds no state of its own.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fi.melrivia.areena.appui.fragment.composables.showActionButtons
import fi.melrivia.areena.appui.fragment.composables.ComposableSpacing
import fi.melrivia.areena.appui.fragment.composables.RatingRow
import fi.melrivia.areena.appui.fragment.composables.showTitles
import fi.melrivia.areena.extensions.ignoreHorizontalParentPadding
import fi.melrivia.areena.ui.composables.ImageWithPlaceholder
import fi.melrivia.areena.ui.composables.BlurredGradientImage
import androidx.compose.foundation.layout.Spacer
import fi.melrivia.areena.ui.fragment.cookie_consent.isPhoneInLandscape

@Composable
fun DetailsContent(
    mainTitle: String?,
    episodeTitle: String?,
    ageRestriction: Pair<String, String>?,
    ratingReasons: List<Pair<String, String>>?,
    duration: String?,
    primaryButtonText: String?,
    hasGeoRestrictionAndUserOutsideEU: Boolean,
    primaryButtonIcon: Int?,
    secondaryButtonIcon: Int?,
    secondaryButtonDescription: String?,
    primaryButtonClicked: () -> Unit,
    secondaryButtonClicked: () -> Unit,
    imageUrl: String?,
    overlayLogoUrl: String?,
) {
    val largeSpacing = ComposableSpacing.LargeSpacing
    // The same largeSpacing is passed to ignoreHorizontalParentPadding here and used as the
    // column's start and end padding below, so changing one without the other moves the text
    // relative to the image.
    Box(
        modifier =
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .ignoreHorizontalParentPadding(largeSpacing, largeSpacing),
    ) {
        BlurredGradientImage(
            imageUrl = imageUrl,
            modifier = Modifier
                .height(
                    height = if (isPhoneInLandscape()) {
                        300.dp
                    } else {
                        428.dp
                    }
                )
                .fillMaxWidth(),
        )

        // zIndex(2f) draws the column above the image, and BottomCenter anchors its last item to
        // the Box bottom, so added content makes the column grow upward over the image.
        Column(
            modifier =
            Modifier
                .zIndex(2f)
                .align(Alignment.BottomCenter)
                .wrapContentHeight()
                .padding(start = largeSpacing, end = largeSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 56 by 100 dp logo is composed only when overlayLogoUrl is non-null, but the 8.dp
            // spacer after it is always added.
            overlayLogoUrl?.let {
                ImageWithPlaceholder(
                    imageUrl = overlayLogoUrl,
                    modifier = Modifier
                        .size(width = 56.dp, height = 100.dp)
                        .wrapContentSize()
                        .zIndex(2f)
                        .align(alignment = Alignment.CenterHorizontally),
                )
            }
            Spacer(Modifier.height(8.dp))
            // The titles, buttons and rating row are all called with their tablet or landscape
            // flag set to true, with no check of the device here.
            showTitles(
                mainTitle = mainTitle,
                episodeTitle = episodeTitle,
                isAtLeastTablet = true,
            )
            Spacer(Modifier.height(16.dp))
            showActionButtons(
                primaryButtonText = primaryButtonText,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonIcon = secondaryButtonIcon,
                secondaryButtonDescription = secondaryButtonDescription,
                primaryButtonClicked = primaryButtonClicked,
                secondaryButtonClicked = secondaryButtonClicked,
                isTabletOrLandScape = true,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
            )
            // The rating row shows when there is an age restriction or a duration with visible
            // characters: no restriction and duration "  " gives no row, while duration "45 min"
            // alone is enough; ratingReasons alone never shows it.
            if (ageRestriction != null ||
                duration?.isNotBlank() == true
            ) {
                RatingRow(
                    modifier =
                    Modifier
                        .padding(top = 12.dp),
                    ageRestriction = ageRestriction,
                    informationString = duration,
                    isTabletOrLandscape = true,
                    ratingReasons = ratingReasons,
                )
            }
        }
    }
}
