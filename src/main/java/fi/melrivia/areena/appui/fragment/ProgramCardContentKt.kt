/*
 * Composables that lay out a program card: an image, titles, action buttons and an optional rating
 * row. renderSeriesContent chooses renderOverlayContent for series and renderContent otherwise,
 * passing the same arguments through. renderContent stacks a cropped image above the titles and
 * buttons. renderOverlayContent places an optional logo, the titles and the buttons over a blurred
 * gradient background image. Both pass text, buttons and rating to shared composables, always with
 * the non-tablet, portrait flags. Both show the rating row only when there is a duration or an age
 * restriction.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fi.melrivia.areena.appui.fragment.composables.showActionButtons
import fi.melrivia.areena.appui.fragment.composables.ComposableSpacing
import fi.melrivia.areena.appui.fragment.composables.RatingRow
import fi.melrivia.areena.appui.fragment.composables.showTitles
import fi.melrivia.areena.extensions.ignoreHorizontalParentPadding
import fi.melrivia.areena.ui.composables.ImageWithPlaceholder
import fi.melrivia.areena.ui.composables.BlurredGradientImage

/**
 * The callbacks go straight to showActionButtons and nothing here invokes them;
 * hasGeoRestrictionAndUserOutsideEU is only forwarded there as well.
 */
@Composable
fun renderContent(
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
    imageUrl: String?
) {
    // The 50 dp top padding offsets the whole stack. The image below keeps a fixed 180 dp height
    // at full width and is cropped to fill it, whatever its aspect ratio.
    Column(modifier = Modifier.padding(top = 50.dp)) {
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
            imageUrl = imageUrl,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(12.dp))

        showTitles(mainTitle = mainTitle, episodeTitle = episodeTitle, isAtLeastTablet = false)

        Spacer(modifier = Modifier.height(16.dp))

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
    }

    // RatingRow is emitted after the Column as its sibling in the caller's layout, not inside it.
    // It is shown when duration has visible text or an age restriction exists. A blank " "
    // duration with no restriction hides it, while a null duration with a restriction still shows
    // it and passes null as informationString.
    if (!duration.isNullOrBlank() || ageRestriction != null) {
        RatingRow(
            modifier = Modifier.padding(top = 12.dp),
            ageRestriction = ageRestriction,
            informationString = duration,
            isTabletOrLandscape = false,
            ratingReasons = ratingReasons
        )
    }
}

/**
 * Takes the same parameters as renderContent plus overlayLogoUrl and isSeries; overlayLogoUrl is
 * dropped when isSeries is false.
 */
@Composable
fun renderSeriesContent(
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
    isSeries: Boolean,
) {
    if (isSeries) {
        renderOverlayContent(
            mainTitle = mainTitle,
            episodeTitle = episodeTitle,
            ageRestriction = ageRestriction,
            ratingReasons = ratingReasons,
            duration = duration,
            primaryButtonText = primaryButtonText,
            hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
            primaryButtonIcon = primaryButtonIcon,
            secondaryButtonIcon = secondaryButtonIcon,
            secondaryButtonDescription = secondaryButtonDescription,
            primaryButtonClicked = primaryButtonClicked,
            secondaryButtonClicked = secondaryButtonClicked,
            imageUrl = imageUrl,
            overlayLogoUrl = overlayLogoUrl
        )
    } else {
        renderContent(
            mainTitle = mainTitle,
            episodeTitle = episodeTitle,
            ageRestriction = ageRestriction,
            ratingReasons = ratingReasons,
            duration = duration,
            primaryButtonText = primaryButtonText,
            hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
            primaryButtonIcon = primaryButtonIcon,
            secondaryButtonIcon = secondaryButtonIcon,
            secondaryButtonDescription = secondaryButtonDescription,
            primaryButtonClicked = primaryButtonClicked,
            secondaryButtonClicked = secondaryButtonClicked,
            imageUrl = imageUrl
        )
    }
}

/**
 * Unlike renderContent, this layout has no top padding, and the rating row sits inside the outer
 * Column, below the image Box.
 */
@Composable
fun renderOverlayContent(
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
    overlayLogoUrl: String?
) {
    // SmallSpacing is given to ignoreHorizontalParentPadding for both sides of the background
    // image.
    val smallSpacing = ComposableSpacing.SmallSpacing

    Column {
        // The texts and buttons are drawn on top of the background image
        Box {
            // The image's zIndex of 1 is below the zIndex of 2 given to the text Column.
            BlurredGradientImage(
                imageUrl = imageUrl,
                modifier = Modifier
                    .zIndex(1f)
                    .ignoreHorizontalParentPadding(smallSpacing, smallSpacing)
                    .fillMaxSize()
                    .height(378.dp),
                contentScale = ContentScale.Crop
            )

            // BottomStart pins the logo, titles and buttons to the lower left of the Box, so they
            // overlap the bottom of the image.
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .align(Alignment.BottomStart)
            ) {
                // The logo appears only for a non-null overlayLogoUrl, between 56 and 100 dp tall
                // with its width following its content. The 8 dp spacer below is kept even when
                // there is no logo.
                overlayLogoUrl?.let {
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .heightIn(56.dp, 100.dp)
                            .wrapContentWidth()
                            .align(Alignment.Start),
                        imageUrl = overlayLogoUrl
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Titles and buttons get the same non-tablet flags as in renderContent.
                showTitles(mainTitle = mainTitle, episodeTitle = episodeTitle, isAtLeastTablet = false)

                Spacer(modifier = Modifier.height(16.dp))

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
            }
        }

        // The visibility rule matches renderContent, but here the row is laid out under the Box
        // inside the Column.
        if (!duration.isNullOrBlank() || ageRestriction != null) {
            RatingRow(
                modifier = Modifier.padding(top = 12.dp),
                ageRestriction = ageRestriction,
                informationString = duration,
                isTabletOrLandscape = false,
                ratingReasons = ratingReasons
            )
        }
    }
}
