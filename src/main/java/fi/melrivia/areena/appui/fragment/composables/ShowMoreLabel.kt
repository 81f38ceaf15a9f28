/*
 * Labels the expand/collapse toggle with the hide-description string while showMore is true and
 * the show-more string otherwise. Reading showMore.value here makes the text recompose when it
 * flips.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yle.webtv.R

@Composable
fun ShowMoreLabel(
    showMore: MutableState<Boolean>,
) {
    Text(
        text = stringResource(id = if (showMore.value) R.string.hide_description else R.string.show_more),
        modifier = Modifier.padding(end = 8.dp),
        textAlign = TextAlign.Left,
    )
}
