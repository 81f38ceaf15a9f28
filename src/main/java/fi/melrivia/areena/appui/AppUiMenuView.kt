/*
 * Draws a full-width vertical menu with one tappable row for each pair of a menu child and an icon
 * URL. AppUiMenuView walks the list and hands each pair to AppUiMenuViewItem, passing the same
 * click callback to every row. Each row lays out, from the start edge, a 16dp gap, a 24dp icon, a
 * 12dp gap, the title and a trailing chevron. Tapping a row calls the callback with that row's
 * child.
 */
package fi.melrivia.areena.appui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.loadPicassoImage

@Composable
fun AppUiMenuView(
    items: List<Pair<AppUiMenuChild, String>>,
    onClick: (item: AppUiMenuChild) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow list order. An empty list leaves the column empty, and duplicate pairs each
        // get their own row.
        for (item in items) {
            AppUiMenuViewItem(
                appUiMenuChild = item.first,
                iconUrl = item.second,
                onClick = onClick,
            )
        }
    }
}

@Composable
fun AppUiMenuViewItem(
    appUiMenuChild: AppUiMenuChild,
    iconUrl: String,
    onClick: (AppUiMenuChild) -> Unit,
) {
    // remember keeps a single interaction source across recompositions, so the press and ripple
    // state of a row are not reset while it is held.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                role = Role.Button,
                onClick = { onClick(appUiMenuChild) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            // LocalInspectionMode is true in Compose previews, where no network image loads. A
            // transparent drawable of the same 24dp size keeps the row layout unchanged there.
            if (LocalInspectionMode.current) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_transparent),
                    modifier = Modifier.width(24.dp).height(24.dp),
                    contentDescription = null,
                    tint = Color.White
                )
            } else {
                loadPicassoImage(
                    modifier = Modifier.width(24.dp).height(24.dp),
                    imageUrl = iconUrl,
                    isIcon = true
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the title fill the space between the icon and the chevron, so the
            // chevron stays pinned to the end edge. A null title shows as empty text.
            Text(
                modifier = Modifier.weight(1f),
                text = appUiMenuChild.title ?: "",
                style = AreenaTheme.typography.smallRegular
            )
            // The chevron is decorative, so it has no content description. Its 24dp end padding is
            // wider than the 16dp start gap.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                modifier = Modifier.padding(start = 8.dp, end = 24.dp),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
