/*
 * Lays out one vertically centred row of rating details: optional information text, then an
 * age-rating icon and any rating-reason icons. Each icon is drawn 20 dp square and takes the
 * second element of its Pair as the image URL and the first as its content description.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fi.melrivia.areena.ui.AreenaTypography
import fi.melrivia.areena.ui.DesignSystemColors
import fi.melrivia.areena.ui.composables.ImageWithPlaceholder

@Composable
fun RatingRow(
    modifier: Modifier = Modifier,
    ageRestriction: Pair<String, String>?,
    informationString: String?,
    isTabletOrLandscape: Boolean,
    ratingReasons: List<Pair<String, String>>?
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        informationString?.let { informationString ->
            Text(
                text = informationString,
                style = AreenaTypography.current.bodyDefaultRegular.copy(color = DesignSystemColors.current.textSecondary)
            )
        }
        // Rating-reason icons are drawn only inside this block, so without an age restriction none
        // of them appear, even when ratingReasons is non-null.
        ageRestriction?.let { ageRestriction ->
            if (isTabletOrLandscape && informationString != null) {
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    text = "·",
                    style = AreenaTypography.current.bodyDefaultRegular.copy(color = DesignSystemColors.current.textSecondary)
                )
            } else {
                // This spacer has no width, so in other layouts the age icon follows the
                // information text with no gap.
                Spacer(modifier = Modifier.fillMaxHeight())
            }
            ImageWithPlaceholder(
                modifier = Modifier.size(20.dp),
                imageUrl = ageRestriction.second,
                contentDescription = ageRestriction.first
            )
            ratingReasons?.let { withReaseons ->
                withReaseons.forEach { reason ->
                    val contentDescription = reason.first
                    val imageUrl = reason.second
                    // Each reason is preceded by an 8 dp gap, so two reasons give: age icon, gap,
                    // icon, gap, icon.
                    Spacer(modifier = Modifier.width(8.dp))
                    ImageWithPlaceholder(
                        modifier = Modifier.size(20.dp),
                        imageUrl = imageUrl,
                        contentDescription = contentDescription
                    )
                }
            }
        }
    }
}
