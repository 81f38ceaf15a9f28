/*
 * Builds a top app bar row with a round back button, a title area, and optional comment and cast
 * buttons at the end. The isTransparent flag drives both the animated bar background and the
 * title's visibility, so one flag switches the bar between overlay and solid modes. The cast
 * button wraps an inflated MediaRouteButton through AndroidView. It is wired to casting only when
 * Play Services are reported available. Clicks leave through the two callbacks, and the bar keeps
 * no state beyond its color animation.
 */
package fi.melrivia.areena.appui.fragment.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.yle.webtv.R
import fi.melrivia.areena.cast.AreenaMediaRouteDialogFactory
import fi.melrivia.areena.ui.AppDimensLocals
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
/**
 * hasCommenting and castDevicesAvailable default to false, so callers get only the back button and
 * title area unless they opt in.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = true,
    title: String? = null,
    onClickBack: () -> Unit,
    onClickCommentButton: () -> Unit,
    iconBackgroundColor: Color = AppDimensLocals.localColors.current.background,
    hasCommenting: Boolean = false,
    castDevicesAvailable: Boolean = false
) {
    // The target flips between Transparent and the theme background, and animateColorAsState
    // interpolates on each flip rather than jumping.
    val appBarBackgroundColor by animateColorAsState(
        if (isTransparent) {
            Color.Transparent
        } else {
            AppDimensLocals.localColors.current.background
        },
        label = "appbar-background-color"
    )
    // The background comes before the caller's modifier, so any padding the caller adds is also
    // painted with the bar color.
    Row(
        modifier = Modifier
            .background(appBarBackgroundColor)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onClickBack,
            modifier = Modifier
                .background(
                    color = iconBackgroundColor,
                    shape = CircleShape
                )
                .size(36.dp)
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // Weight 1f gives the title area all remaining width, which keeps the trailing buttons at
        // the end even while the title is hidden.
        Row(modifier = Modifier.weight(1f)) {
            AnimatedVisibility(
                visible = !isTransparent,
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut()
            ) {
                // With a null title the visibility animation still runs but shows nothing.
                title?.let {
                    // One line with ellipsis keeps long titles from growing the bar's height.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AreenaTheme.LocalAreenaTypography.current.titleMedium
                    )
                }
            }
        }
        if (hasCommenting) {
            // Padding is applied before the background, so the 16 dp gap stays outside the 36 dp
            // circle, giving 52 dp of width in total.
            IconButton(
                onClick = onClickCommentButton,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .background(
                        color = iconBackgroundColor,
                        shape = CircleShape
                    )
                    .size(36.dp)
            ) {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            }
        }
        if (castDevicesAvailable) {
            CastMediaRouteButton(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .background(
                        color = iconBackgroundColor,
                        shape = CircleShape
                    )
                    .size(36.dp)
            )
        }
    }
}

@Composable
fun CastMediaRouteButton(modifier: Modifier = Modifier) {
    // The root is used only so the inflater can build layout params. With attachToRoot false, the
    // inflated view is not added to it, and AndroidView holds it instead.
    val root = LocalView.current.rootView as? ViewGroup
    // The factory runs when the view is first created, and the update block is empty, so
    // recomposition never reconfigures the button.
    AndroidView(modifier = modifier, factory = { context ->
        val mediaRouteButtonLayout = LayoutInflater
            .from(context)
            .inflate(R.layout.fragment_details_cast_media_route, root, false)

        val mediaRouteButton = mediaRouteButtonLayout
            .findViewById<MediaRouteButton>(R.id.fragment_details_cast_button)!!
        val playServicesAvailable = AppUtils.isPlayServicesAvailable(context.applicationContext)
        if (playServicesAvailable) {
            // A failure here is only logged, and the unconfigured button is still returned, so the
            // bar keeps rendering.
            try {
                mediaRouteButton.dialogFactory = AreenaMediaRouteDialogFactory()
                CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
            } catch (e: Exception) {
                Timber.e(e, "Failed to setup cast button")
            }
        }
        mediaRouteButtonLayout
    }, update = {})
}
