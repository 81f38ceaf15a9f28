/*
 * Holds composable lambdas for previews. One renders ActionButtons with the notification and
 * favourite icons both in IconState.NORMAL and with no-op share, favourite and notification
 * handlers. The other renders the share action label as text indented 8dp from the start.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.ui.IconState

object ShareSheetPreviews {
    /**
     * Because every handler is empty, tapping these buttons changes nothing.
     */
    val actionButtons: @Composable () -> Unit = {
        ActionButtons(
            notificationState = IconState.NORMAL,
            favouriteState = IconState.NORMAL,
            onShareClicked = {},
            onFavouriteClicked = {},
            onNotificationClicked = {},
        )
    }

    /**
     * The label text comes from the action_share string resource.
     */
    val shareSheetContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_share),
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
