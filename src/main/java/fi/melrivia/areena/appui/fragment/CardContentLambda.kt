/*
 * Builds the body of a details card as one Compose column: a program action card, up to two
 * priority labels around the expandable description, an optional comment row, the share,
 * notification and favourite buttons, and an optional all-episodes link. All inputs come in
 * through the constructor, and the caller invokes the object inside composition. Each button or
 * row gets a new action object wrapping the same details fragment, which handles the tap.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.composables.ActionButtons
import fi.melrivia.areena.appui.fragment.composables.CommentSection
import fi.melrivia.areena.appui.fragment.composables.GenericLabel
import fi.melrivia.areena.appui.fragment.composables.ShowMoreText
import fi.melrivia.areena.appui.fragment.composables.chevronItem
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.IconState
import layout.SpacerBlock
import app.media.UserQueueEntity

// Content column of the details card
internal class CardContentLambda(
    private val favouriteIconState: State<IconState>,
    private val queueEntityState: State<UserQueueEntity?>?,
    private val uiState: AppUiDetailsUiState,
    private val ageRestriction: Pair<String, String>?,
    private val ratingReasons: MutableList<Pair<String, String>>?,
    private val genericLabelsByPriority: Map<Int, String?>?,
    private val card: ViewModelCard?,
    private val notificationIconState: State<IconState>,
    private val detailsFragment: AppUiDetailsFragment,
    private val horizontalPadding: Float,
    private val isAtLeastTablet: Boolean,
    private val isPhoneInLandscape: Boolean
) {

    /**
     * Must be called from a composable context; sections whose data is null are skipped, while the
     * fixed spacers always stay in place.
     */
    @Composable
    operator fun invoke() {
        Column {
            // isViewed is true whenever a queue entity exists, and the reminder flag comes from
            // the favourite icon being COLORED, so both follow the same states that drive
            // ActionButtons below.
            ProgramActionsCard(
                uiState = uiState,
                ageRestriction = ageRestriction,
                ratingReasons = ratingReasons,
                isViewed = queueEntityState?.value != null,
                isReminderActive = favouriteIconState.value == IconState.COLORED,
                onPlayAction = PlayNavigatorAction(detailsFragment),
                onReminderAction = ReminderButtonAction(detailsFragment),
                onReminderActionLongPress = UserQueueClickAction(detailsFragment),
                onRetry = RefreshAction(detailsFragment),
                onStartupAction = StartupServiceAction(detailsFragment)
            )

            SpacerBlock(modifier = Modifier.height(12.dp))

            // Priority 0 goes above the description and priority 1 below it; a missing map,
            // missing key or blank text hides that label, e.g. {0: " ", 1: "New"} shows only
            // "New", below the description.
            genericLabelsByPriority?.get(0)?.takeIf {
                it.isNotBlank()
            }?.let { label ->
                GenericLabel(Modifier.padding(top = 4.dp, bottom = 12.dp), label)
            }

            ShowMoreText(
                description = card?.description,
                descriptionLinks = card?.links
            )

            SpacerBlock(modifier = Modifier.height(8.dp))

            genericLabelsByPriority?.get(1)?.takeIf {
                it.isNotBlank()
            }?.let { label ->
                GenericLabel(Modifier.padding(bottom = 8.dp), label)
            }

            // The comment row appears only when the card has a comment navigator, which supplies
            // its title and text.
            card?.commentNavigator?.let { commentAction ->
                CommentSection(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                    description = commentAction.description,
                    title = commentAction.title,
                    onAction = CommentsOpenAction(detailsFragment)
                )
            }

            // Reading the State values through delegates subscribes this composable, so a change
            // to the notification or favourite icon recomposes the button row.
            val notificationState by notificationIconState
            val favouriteIcon by favouriteIconState

            // The extra buttons are enabled only when the card has a user-queue-or-login
            // activator.
            ActionButtons(
                notificationIcon = notificationState,
                favouriteIcon = favouriteIcon,
                onShareAction = ShareAction(detailsFragment),
                onDownloadAction = RetryLambda(detailsFragment),
                onNotificationAction = NotificationToggleAction(detailsFragment),
                isAddonButtonsAvailable = card?.userQueueOrLoginActivator != null
            )

            SpacerBlock(modifier = Modifier.height(24.dp))

            val seriesLinkLabel = card?.labels?.seriesLinkLabel

            // isTemplate is true only on tablet-sized screens that are not phones in landscape,
            // e.g. tablet true and landscape false gives true.
            if (seriesLinkLabel != null) {
                chevronItem(
                    modifier = Modifier.padding(bottom = 24.dp),
                    action = OpenPointerAction(detailsFragment, seriesLinkLabel),
                    title = stringResource(id = R.string.all_episodes),
                    horizontalPadding = horizontalPadding,
                    isTemplate = isAtLeastTablet && !isPhoneInLandscape
                )
            }
        }
    }
}
