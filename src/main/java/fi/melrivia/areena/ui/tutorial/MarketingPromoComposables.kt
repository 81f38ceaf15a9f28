/*
 * Private composable lambdas that wrap the notification promo screen and its two localized labels,
 * allow notifications and skip, read from string resources.
 */
package fi.melrivia.areena.ui.tutorial

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

private val marketingPromoContent = @Composable {
    NotificationPromoScreen(
        finishCallBack = {

        }
    )
}

private val allowNotificationsText = @Composable {
    Text(stringResource(com.yle.webtv.R.string.marketing_promo_allow_notifications))
}

private val skipText = @Composable {
    Text(stringResource(com.yle.webtv.R.string.tutorial_skip))
}
