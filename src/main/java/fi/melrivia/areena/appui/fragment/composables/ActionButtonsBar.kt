/*
 * Renders a wrapping row of up to three icon-and-label buttons: favourite, notification and share.
 * Favourite and notification appear only when their IconState is not HIDDEN. When the state is
 * COLORED they show an active icon and label. Their clicks go straight to the caller's callbacks.
 * Share always appears last and passes its click through a time check held in a remembered
 * DebouncedClick.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.ui.composables.DividerOrientation
import fi.melrivia.areena.ui.composables.IconSize
import fi.melrivia.areena.ui.composables.TextButton
import fi.melrivia.areena.util.DebouncedClick

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActionButtons(
    notificationState: IconState,
    favouriteState: IconState,
    onShareClicked: () -> Unit,
    onFavouriteClicked: () -> Unit,
    onNotificationClicked: () -> Unit,
    showFavourite: Boolean = true,
) {
    // remember keeps this one object across recompositions, so lastClickTime survives between
    // taps; without remember a recomposition would replace it and lose the stored time.
    val debouncedClick = remember { DebouncedClick(500) }

    // FlowRow moves buttons to a new line when they don't fit the width; the 8.dp top padding on
    // each button keeps wrapped lines apart.
    FlowRow(modifier = Modifier.fillMaxWidth()) {

        // showFavourite lets the caller hide this button even when favouriteState is not HIDDEN.
        if (showFavourite && favouriteState != IconState.HIDDEN) {
            // Any state other than HIDDEN and COLORED shows the inactive icon and the
            // add-favourite label.
            val isColored = favouriteState == IconState.COLORED
            TextButton(
                modifier = Modifier.padding(top = 8.dp),
                size = IconSize.Xs,
                onClick = { onFavouriteClicked() },
                isBeforeIcon = if (isColored) {
                    R.drawable.ic_ds_favorite_active
                } else {
                    R.drawable.ic_ds_favorite_inactive
                },
                padding = DividerOrientation.Vertical,
                content = {
                    Text(
                        stringResource(
                            if (isColored) R.string.action_favourite else R.string.action_add_favourite,
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                },
            )
            // The 16.dp gap follows only a shown button, so hiding it leaves no empty space before
            // the next one.
            Spacer(modifier = Modifier.width(16.dp))
        }

        if (notificationState != IconState.HIDDEN) {
            val isColored = notificationState == IconState.COLORED
            TextButton(
                modifier = Modifier.padding(top = 8.dp),
                size = IconSize.Xs,
                onClick = { onNotificationClicked() },
                isBeforeIcon = if (isColored) {
                    R.drawable.ic_ds_notification_active
                } else {
                    R.drawable.ic_ds_notification_inactive
                },
                padding = DividerOrientation.Vertical,
                content = {
                    Text(
                        stringResource(
                            if (isColored) {
                                R.string.action_notifications_subscribed
                            } else {
                                R.string.action_notifications
                            },
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                },
            )
            Spacer(modifier = Modifier.width(16.dp))
        }

        // Share is always shown and is the only button debounced here. lastClickTime is updated on
        // every tap, dropped ones included. With an interval of 500, taps at 0, 300 and 700 ms
        // fire only the first, because the 300 and 400 ms gaps are both under 500.
        TextButton(
            modifier = Modifier.padding(top = 8.dp),
            size = IconSize.Xs,
            onClick = {
                // Share only fires when the previous click is older than the debounce interval
                if (System.currentTimeMillis() - debouncedClick.lastClickTime >= debouncedClick.interval) {
                    onShareClicked()
                }
                debouncedClick.lastClickTime = System.currentTimeMillis()
            },
            isBeforeIcon = R.drawable.icon_share_android,
            padding = DividerOrientation.Vertical,
            content = {
                Text(
                    stringResource(id = R.string.action_share),
                    modifier = Modifier.padding(end = 8.dp),
                )
            },
        )
    }
}
