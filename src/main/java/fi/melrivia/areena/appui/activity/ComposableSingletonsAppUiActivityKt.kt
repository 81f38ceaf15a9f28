/*
 * Holds two composable lambdas that each get a view model from the hosting owner, collect its
 * flows as Compose state and draw one themed widget. The first shows a 24 dp profile image, and
 * the second shows a media context switch that sends context changes and analytics events back
 * through its view model.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import fi.melrivia.areena.appui.fragment.ProfileViewModel
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.appbar.MediaContextSwitch
import fi.melrivia.areena.ui.profile.ProfileImageView

internal object `ComposableSingletons$AppUiActivityKt` {
  /**
   * Both flows start from null, so before their first emission the image is drawn as logged out
   * with no initials.
   */
  val profileImageContent: @Composable () -> Unit = {
    val viewModel: ProfileViewModel = viewModel()
    val initials: String? by viewModel.initialsFlow.collectAsState(null)
    val isLoggedIn: Boolean? by viewModel.loggedInFlow.collectAsState(null)

    AreenaTheme {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
      ) {
        ProfileImageView(
          loggedIn = isLoggedIn ?: false,
          initials = initials,
          size = 24.dp
        )
      }
    }
  }

    val mediaContextSwitchContent: @Composable () -> Unit = {
        val viewModel: AppUiViewModel = viewModel()
        val currentContext: ContextualService.ContextType by viewModel.contextualService.currentContextStateFlow.collectAsState()
        AreenaTheme {
            // The switch keeps no state of its own: a new context reaches it only after
            // switchCurrentContext makes the state flow emit.
            MediaContextSwitch(
                modifier = Modifier
                    .height(52.dp)
                    .padding(bottom = 16.dp),
                currentContext = currentContext,
                switchContext = {
                    viewModel.contextualService.switchCurrentContext(it)
                },
                sendAnalytics = {
                    viewModel.analyticsHelper.sendDevelopmentEvent(it)
                }
            )
        }
    }
}
