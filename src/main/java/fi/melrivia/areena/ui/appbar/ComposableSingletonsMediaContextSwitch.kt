package fi.melrivia.areena.ui.appbar

import androidx.compose.runtime.Composable
import fi.melrivia.areena.service.ContextualService

// Context switch shown in the TV context, with no-op callbacks.
internal val mediaContextSwitchLambda: @Composable () -> Unit = {
    MediaContextSwitch(
        currentContext = ContextualService.ContextType.TV,
        switchContext = {},
        sendAnalytics = {}
    )
}
