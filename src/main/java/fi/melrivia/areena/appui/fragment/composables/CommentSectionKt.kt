/*
 * Draws a comment prompt: a full-width tinted bubble holding an optional bold description,
 * followed by an optional small button. The button appears only when a title is given, and tapping
 * it calls onClickComment.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import fi.melrivia.areena.ui.AreenaTypography
import fi.melrivia.areena.ui.DesignSystemColors
import fi.melrivia.areena.ui.composables.AreenaButton
import fi.melrivia.areena.ui.composables.ButtonSize

@Composable
fun CommentSection(
    modifier: Modifier = Modifier,
    description: String? = null,
    title: String? = null,
    onClickComment: () -> Unit
) {
    Column(modifier = modifier) {
        // The box is drawn even without a description. Its bottom-start corner stays square while
        // the other three are rounded by 16 dp.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 0.dp))
                .background(DesignSystemColors.current.surfaceNeutralLighter)
                .fillMaxWidth()
        ) {
            // Padding covers the start, top and bottom only, so long text runs to the box's end
            // edge.
            description?.let { description ->
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                    text = description,
                    style = AreenaTypography.current.titleDefaultBold.copy(color = DesignSystemColors.current.textPrimary)
                )
            }
        }
        // The 12 dp spacer sits inside this block, so without a title no gap is left under the
        // box.
        title?.let { title ->
            Spacer(modifier = Modifier.height(12.dp))
            AreenaButton(
                size = ButtonSize.Sm,
                onClick = { onClickComment() }
            ) {
                Text(
                    text = title
                )
            }
        }
    }
}
