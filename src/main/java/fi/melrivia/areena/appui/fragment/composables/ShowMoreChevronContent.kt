/*
 * Draws the expand/collapse button: a chevron pointing up while showMore is true and down
 * otherwise, followed by ShowMoreLabel's text. Clicking it flips showMore.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.yle.webtv.R
import fi.melrivia.areena.ui.composables.DividerOrientation
import fi.melrivia.areena.ui.composables.IconSize
import fi.melrivia.areena.ui.composables.TextButton

@Composable
fun AnimatedVisibilityScope.ShowMoreChevronContent(
    showMore: MutableState<Boolean>,
) {
    TextButton(
        size = IconSize.Xs,
        isAfterIcon = if (showMore.value) R.drawable.ic_ds_chevron_up else R.drawable.ic_ds_chevron_down,
        padding = DividerOrientation.Vertical,
        onClick = remember(showMore) { ToggleShowMoreAction(showMore) },
        content = { ShowMoreLabel(showMore) },
    )
}
