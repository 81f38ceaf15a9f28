package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.composables.ActionButtons
import fi.melrivia.areena.appui.fragment.composables.CommentSection
import fi.melrivia.areena.appui.fragment.composables.Labels
import fi.melrivia.areena.appui.fragment.composables.ShowMoreText
import fi.melrivia.areena.appui.fragment.composables.chevronItem
import fi.melrivia.areena.appui.model.Label
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.IconState

/**
 * Header of the program or series details: the program card with its play and queue buttons, the
 * generic labels around the description, the comments entry, the favourite, notification and
 * share buttons, and the link to all episodes of the series.
 *
 * genericLabels maps a label priority to its text: priority 0 is shown above the description and
 * priority 1 below it.
 */
@Composable
fun DetailsHeader(
    state: AppUiDetailsUiState,
    headerCard: ViewModelCard?,
    favoriteState: IconState,
    notificationState: IconState,
    isInUserQueue: Boolean,
    ageRating: Pair<String, String>?,
    ratingReasons: List<Pair<String, String>>?,
    genericLabels: Map<Int?, String>?,
    additionalContentPadding: Float,
    isTablet: Boolean,
    isLandscape: Boolean,
    onFavoriteClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onPlayClick: () -> Unit,
    onReminderClick: () -> Unit,
    onUserQueueClick: () -> Unit,
    onPortabilityClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onShareClick: () -> Unit,
    onSeriesLinkClick: (Label) -> Unit,
) {
    Column {
        ProgramActionsCard(
            uiState = state,
            ageRestriction = ageRating,
            ratingReasons = ratingReasons,
            isInQueue = isInUserQueue,
            isFavorite = favoriteState == IconState.COLORED,
            onClickPlay = onPlayClick,
            onClickReminder = onReminderClick,
            onClickUserQueue = onUserQueueClick,
            onClickFavourite = onFavoriteClick,
            onClickPortabilityIdentification = onPortabilityClick,
        )

        Spacer(modifier = Modifier.height(12.dp))

        genericLabels?.get(0)?.takeIf { it.isNotBlank() }?.let { label ->
            Labels(Modifier.padding(top = 4.dp, bottom = 12.dp), label)
        }

        ShowMoreText(
            text = headerCard?.description,
            navigators = headerCard?.links
        )

        Spacer(modifier = Modifier.height(8.dp))

        genericLabels?.get(1)?.takeIf { it.isNotBlank() }?.let { label ->
            Labels(Modifier.padding(bottom = 8.dp), label)
        }

        // The comments entry is shown only when the card has a comment navigator.
        headerCard?.commentNavigator?.let { commentNavigator ->
            CommentSection(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                description = commentNavigator.description,
                title = commentNavigator.title,
                onClickComment = onCommentsClick
            )
        }

        ActionButtons(
            notificationState = notificationState,
            favouriteState = favoriteState,
            onShareClicked = onShareClick,
            onFavouriteClicked = onFavoriteClick,
            onNotificationClicked = onNotificationClick,
            showFavourite = headerCard?.userQueueOrLoginActivator != null
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The all-episodes row needs the series link label. Tablets get the wider layout, except
        // a phone held in landscape.
        headerCard?.labels?.seriesLinkLabel?.let { seriesLinkLabel ->
            chevronItem(
                modifier = Modifier.padding(bottom = 24.dp),
                onClick = { onSeriesLinkClick(seriesLinkLabel) },
                text = stringResource(id = R.string.all_episodes),
                horizontalPadding = additionalContentPadding.dp,
                isTablet = isTablet && !isLandscape
            )
        }
    }
}
