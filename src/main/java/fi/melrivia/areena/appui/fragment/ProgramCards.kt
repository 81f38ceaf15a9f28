/*
 * Builds the header card of a program's details screen. ProgramActionsCard reads the header card
 * from the details UI state and works out the button labels, icons and click handlers. It then
 * passes plain values to ProgramInfoCard, which picks one of four layouts from screen size and the
 * audio flag. The same priority order decides each button's label, icon and action, so the three
 * always describe the same action. The click lambdas are remembered and keyed on the values they
 * capture, so they are rebuilt only when those values change.
 */
package fi.melrivia.areena.appui.fragment

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yle.webtv.R
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.extensions.asFlow
import androidx.compose.ui.res.stringResource
import fi.melrivia.areena.ui.fragment.cookie_consent.isTabletOrLarger
import fi.melrivia.areena.ui.LocalDesignSystemColors

/**
 * Holds no state and only forwards its arguments to the chosen layout. Not every layout receives
 * every argument: backgroundColor goes only to the two audio layouts, and overlayLogoUrl goes only
 * to the two non-audio ones. isSeries is dropped only for the narrow non-audio layout.
 */
@Composable
fun ProgramInfoCard(
    mainTitle: String?,
    episodeTitle: String? = null,
    primaryButtonText: String?,
    primaryButtonClicked: () -> Unit,
    @DrawableRes primaryButtonIcon: Int?,
    secondaryButtonDescription: String? = null,
    secondaryButtonClicked: () -> Unit,
    @DrawableRes secondaryButtonIcon: Int? = null,
    ageRestriction: Pair<String, String>? = null,
    ratingReasons: List<Pair<String, String>>? = null,
    hasGeoRestrictionAndUserOutsideEU: Boolean = false,
    duration: String? = null,
    imageUrl: String? = null,
    overlayLogoUrl: String? = null,
    isAudio: Boolean,
    isSeries: Boolean,
    backgroundColor: Color? = null
) {
    // The layout variant is chosen first, then the audio or video layout within it
    if (!isTabletOrLarger()) {
        // On a phone-sized screen, audio content uses the player-style card and video uses
        // DetailsContent.
        if (isAudio) {
            PlayerInfoCard(
                mainTitle = mainTitle,
                episodeTitle = episodeTitle,
                primaryButtonText = primaryButtonText,
                primaryButtonClicked = primaryButtonClicked,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonDescription = secondaryButtonDescription,
                secondaryButtonClicked = secondaryButtonClicked,
                secondaryButtonIcon = secondaryButtonIcon,
                ageRestriction = ageRestriction,
                ratingReasons = ratingReasons,
                imageUrl = imageUrl,
                isSeries = isSeries,
                backgroundColor = backgroundColor,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
                duration = duration
            )
        } else {
            DetailsContent(
                mainTitle = mainTitle,
                episodeTitle = episodeTitle,
                primaryButtonText = primaryButtonText,
                primaryButtonClicked = primaryButtonClicked,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonDescription = secondaryButtonDescription,
                secondaryButtonClicked = secondaryButtonClicked,
                secondaryButtonIcon = secondaryButtonIcon,
                ageRestriction = ageRestriction,
                ratingReasons = ratingReasons,
                imageUrl = imageUrl,
                overlayLogoUrl = overlayLogoUrl,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
                duration = duration
            )
        }
    } else {
        // On a tablet or larger screen, audio content uses the side panel and video uses the
        // series layout.
        if (isAudio) {
            ProgramInfoPanel(
                mainTitle = mainTitle,
                episodeTitle = episodeTitle,
                primaryButtonText = primaryButtonText,
                primaryButtonClicked = primaryButtonClicked,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonDescription = secondaryButtonDescription,
                secondaryButtonClicked = secondaryButtonClicked,
                secondaryButtonIcon = secondaryButtonIcon,
                ageRestriction = ageRestriction,
                ratingReasons = ratingReasons,
                imageUrl = imageUrl,
                isSeries = isSeries,
                backgroundColor = backgroundColor,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
                duration = duration,
            )
        } else {
            renderSeriesContent(
                mainTitle = mainTitle,
                episodeTitle = episodeTitle,
                primaryButtonText = primaryButtonText,
                primaryButtonClicked = primaryButtonClicked,
                primaryButtonIcon = primaryButtonIcon,
                secondaryButtonDescription = secondaryButtonDescription,
                secondaryButtonClicked = secondaryButtonClicked,
                secondaryButtonIcon = secondaryButtonIcon,
                ageRestriction = ageRestriction,
                ratingReasons = ratingReasons,
                imageUrl = imageUrl,
                overlayLogoUrl = overlayLogoUrl,
                hasGeoRestrictionAndUserOutsideEU = hasGeoRestrictionAndUserOutsideEU,
                duration = duration,
                isSeries = isSeries,
            )
        }
    }
}

/**
 * Turns the optional header card into two buttons. If headerCard is null, every has* flag is
 * false, so the primary label and both icons are null, the secondary label is empty, and both
 * click handlers do nothing.
 */
@Composable
fun ProgramActionsCard(
    uiState: AppUiDetailsUiState,
    ageRestriction: Pair<String, String>?,
    ratingReasons: List<Pair<String, String>>?,
    isInQueue: Boolean,
    isFavorite: Boolean,
    onClickPlay: () -> Unit,
    onClickReminder: () -> Unit,
    onClickUserQueue: () -> Unit,
    onClickFavourite: () -> Unit,
    onClickPortabilityIdentification: () -> Unit,
) {
    val headerCard = uiState.headerCard
    // Collection happens only when headerCard and its hasReminder are non-null. The initial value
    // false means the button shows the "set reminder" text until the first value arrives.
    val hasReminder = headerCard?.hasReminder?.asFlow()?.collectAsStateWithLifecycle(false)
    val reminderSwitchState = hasReminder?.value ?: false

    val isGeoRestrictedAndUserInEU = headerCard?.isGeoRestrictedAndUserInEU == true
    // Removing the EU case makes the two geo flags mutually exclusive. For example,
    // restricted=true and inEU=true give isGeoRestricted=false and
    // isGeoRestrictedAndUserInEU=true.
    val isGeoRestricted =
        headerCard?.isGeoRestricted == true && !isGeoRestrictedAndUserInEU
    val hasPlayNavigator = headerCard?.playNavigator != null
    val hasReminderButton = headerCard?.reminderOrLoginActivator != null
    val hasUserQueueButton = headerCard?.userQueueOrLoginActivator != null
    val hasFavoriteButton = headerCard?.favoritableId != null
    // Priority is portability identification, then play, then reminder. If none apply, the click
    // does nothing.
    val primaryButtonClicked: () -> Unit = remember(
        isGeoRestrictedAndUserInEU,
        onClickPortabilityIdentification,
        hasPlayNavigator,
        onClickPlay,
        hasReminderButton,
        onClickReminder
    ) {
        {
            if (isGeoRestrictedAndUserInEU) {
                onClickPortabilityIdentification()
            } else if (hasPlayNavigator) {
                onClickPlay()
            } else if (hasReminderButton) {
                onClickReminder()
            }
        }
    }
    // The queue action takes precedence over favourite, matching the label and icon chosen below.
    val secondaryButtonClicked: () -> Unit = remember(
        hasUserQueueButton,
        onClickUserQueue,
        hasFavoriteButton,
        onClickFavourite
    ) {
        {
            if (hasUserQueueButton) {
                onClickUserQueue()
            } else if (hasFavoriteButton) {
                onClickFavourite()
            }
        }
    }

    // Both geo cases show georestrictionMessage instead of the play title, whichever of the two
    // flags is set. With no play navigator and no reminder, the label is null.
    val primaryButtonLabel = if (isGeoRestricted) {
        headerCard?.georestrictionMessage
    } else if (isGeoRestrictedAndUserInEU) {
        headerCard?.georestrictionMessage
    } else if (hasPlayNavigator) {
        headerCard?.playNavigator?.title
    } else if (hasReminderButton) {
        // reminderSwitchState comes from the collected flow, so the text flips between remove and
        // set as the reminder state changes.
        stringResource(
            if (reminderSwitchState)
                R.string.reminder_remove_reminder else R.string.reminder_set_reminder
        )
    } else {
        null
    }

    // The icon ignores the geo flags. A geo-restricted item that has a play navigator still gets
    // the play icon next to the restriction message.
    val primaryButtonIcon = when {
        hasPlayNavigator -> R.drawable.ic_ds_play
        hasReminderButton -> R.drawable.ic_ds_clock
        else -> null
    }

    // Falls back to an empty string rather than null when neither the queue nor the favourite
    // button exists.
    val secondaryButtonLabel = when {
        hasUserQueueButton -> stringResource(
            if (isInQueue)
                R.string.queue_remove else R.string.queue_add
        )
        hasFavoriteButton -> stringResource(
            if (isFavorite)
                R.string.favorite_remove else R.string.favorite_add
        )
        else -> ""
    }

    val secondaryButtonIcon = when {
        // For queue items, a check icon marks an item already queued, and a plus icon invites
        // adding it.
        hasUserQueueButton -> if (isInQueue) R.drawable.ic_ds_check else R.drawable.ic_ds_plus
        hasFavoriteButton -> if (isFavorite) {
            R.drawable.ic_ds_favorite_active
        } else {
            R.drawable.ic_ds_favorite_inactive
        }
        else -> null
    }
    // When audioBackgroundColor is set, it is read as a packed color int; otherwise the
    // design-system background is used. Only the audio layouts use this color.
    val backgroundColor = uiState.audioBackgroundColor?.let { Color(it) }
        ?: LocalDesignSystemColors.current.background

    // The main title comes from the program view, while the episode title, duration and images
    // come from the header card. The main image is requested at XHuge size and the overlay logo at
    // Large. isAudio and isSeries default to false when headerCard is null, so a missing card gets
    // a video layout.
    ProgramInfoCard(
        mainTitle = uiState.programView?.title,
        episodeTitle = headerCard?.title,
        primaryButtonText = primaryButtonLabel,
        primaryButtonClicked = primaryButtonClicked,
        primaryButtonIcon = primaryButtonIcon,
        secondaryButtonDescription = secondaryButtonLabel,
        secondaryButtonClicked = secondaryButtonClicked,
        secondaryButtonIcon = secondaryButtonIcon,
        ageRestriction = ageRestriction,
        ratingReasons = ratingReasons,
        hasGeoRestrictionAndUserOutsideEU = isGeoRestricted,
        duration = headerCard?.durationText,
        imageUrl = headerCard?.image?.buildImageUrl(ViewModelCardImageSize.XHuge),
        overlayLogoUrl = headerCard?.overlayLogoImage?.buildImageUrl(ViewModelCardImageSize.Large),
        isAudio = headerCard?.isAudio == true,
        isSeries = headerCard?.isSeries == true,
        backgroundColor = backgroundColor
    )
}
