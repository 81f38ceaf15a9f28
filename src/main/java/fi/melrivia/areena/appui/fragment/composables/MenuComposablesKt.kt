/*
 * Shows a block of text that starts collapsed to a few lines, with a toggle that expands it, and
 * renders link buttons that open external URIs. ShowMoreText holds two pieces of state: showMore
 * decides which layout is drawn, and showButton decides whether the toggle row appears. The text
 * layout callbacks switch showButton on once the text turns out longer than maxLines. While
 * expanded, each navigator becomes a NavigatorButton, which hands its URI to OpenUriAction.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.ui.LocalAreenaColors
import fi.melrivia.areena.ui.LocalAreenaTypography

@Composable
fun ShowMoreText(
    text: String? = null,
    navigators: List<AppUiMenuChildNavigator>? = null,
    maxLines: Int = 2,
    initialShowMore: Boolean = false
) {
    // Starts true only when there are navigators, because they are hidden while collapsed and the
    // toggle is the only way to reach them; otherwise the layout callbacks set it, and nothing
    // here sets it back to false.
    var showButton by remember { mutableStateOf(!navigators.isNullOrEmpty()) }
    // rememberSaveable keeps the expanded state across activity recreation, while showButton above
    // is rebuilt by the layout callbacks.
    var showMore by rememberSaveable { mutableStateOf(initialShowMore) }
    val uriHandler = LocalUriHandler.current

    ProvideTextStyle(LocalAreenaTypography.current.copyMedium) {
        // Animates the height change over 300 ms whenever the content switches between the
        // collapsed and expanded layouts.
        Column(
            modifier = Modifier.animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            )
        ) {
            if (showMore) {
                if (text != null) {
                    // This has no line limit, so if the block starts expanded the collapsed
                    // callback never runs and this check is what reveals the toggle; for example,
                    // text laid out in 5 lines with maxLines 2 gives 5 > 2.
                    Text(
                        text = text,
                        modifier = Modifier.padding(bottom = 8.dp),
                        onTextLayout = { result ->
                            // Keep the toggle available when the full text is longer than the collapsed one
                            if (result.lineCount > maxLines) showButton = true
                        }
                    )
                }
                // Navigators are drawn only in the expanded state.
                if (!navigators.isNullOrEmpty()) {
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        navigators.forEach { navigator ->
                            NavigatorButton(navigator, uriHandler)
                        }
                    }
                }
            } else {
                if (text != null) {
                    // Clip cuts the text at maxLines with no ellipsis; hasVisualOverflow becomes
                    // true when the text needs more lines than that.
                    Text(
                        text = text,
                        modifier = Modifier.padding(bottom = 8.dp),
                        overflow = TextOverflow.Clip,
                        maxLines = maxLines,
                        onTextLayout = { result ->
                            // Collapsed text got cut off, so offer the toggle
                            if (result.hasVisualOverflow) showButton = true
                        }
                    )
                }
            }
            // The toggle row is animated in once showButton becomes true.
            AnimatedVisibility(visible = showButton) {
                // The whole row is the tap target, and each tap flips between the two layouts.
                Row(
                    modifier = Modifier.clickable { showMore = !showMore },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (showMore) stringResource(id = R.string.show_less) else stringResource(id = R.string.show_more),
                        modifier = Modifier.padding(bottom = 2.dp)
                    )
                    // The chevron and its accessibility description follow the state: up with the
                    // "show less" description when expanded, down with "show more" when collapsed.
                    val chevronDrawable = if (showMore) R.drawable.ic_ds_chevron_up else R.drawable.ic_ds_chevron_down
                    val chevronDescription = if (showMore) R.string.desc_action_show_less else R.string.desc_action_show_more

                    Icon(
                        painter = painterResource(id = chevronDrawable),
                        contentDescription = stringResource(chevronDescription),
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun NavigatorButton(
    navigator: AppUiMenuChildNavigator?,
    uriHandler: UriHandler = LocalUriHandler.current,
) {
   // A null navigator or destination gives a null uri, which OpenUriAction turns into an empty
   // string.
   val uri = navigator?.destination?.uri
   // The zero minimum width and zero content padding let the button shrink to its icon and label
   // instead of TextButton's default size.
   TextButton(
       onClick = OpenUriAction(uriHandler, uri),
       modifier = Modifier
           .defaultMinSize(minWidth = 0.dp)
           .padding(bottom = 8.dp),
       contentPadding = PaddingValues(0.dp)
   ) {
       // The icon is decorative, so it has no description; the label carries the meaning.
       val painter = painterResource(id = R.drawable.ic_ds_external_link)
       val tint = LocalAreenaColors.current.highEmphasis
       Icon(
           painter = painter,
           contentDescription = null,
           modifier = Modifier
               .align(Alignment.CenterVertically)
               .padding(end = 6.dp),
           tint = tint
       )
       // The label falls back from title to the raw uri, then to an empty string.
       Text(
           text = navigator?.title ?: uri ?: "",
           modifier = Modifier.align(Alignment.CenterVertically),
           style = LocalAreenaTypography.current.copyMedium.copy(textDecoration = TextDecoration.Underline)
       )
   }
}
