/*
 * Shows a modal list of options under a title, reports the chosen option's id and then closes. The
 * dialog reads the screen configuration when it composes to cap the list height. Each selection
 * pair supplies the id to report and the string resource to display.
 */
package fi.melrivia.areena.ui.composables

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import fi.melrivia.areena.ui.LocalAppDims

@Composable
fun SelectionDialog(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit,
    selections: List<Pair<Int, Int>>,
    onSelect: (Int) -> Unit
) {
    // Back press and, by default, a tap outside both go to onClose, so the caller is the one who
    // hides the dialog.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = true
        )
    ) {
        val configuration = LocalConfiguration.current

        val screenHeight = configuration.screenHeightDp

        val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        // Limited to half the screen height unless C() holds
        val dialogHeight = if (isPortrait) {
            // In portrait the cap equals the full screen height, for example 800dp on an 800dp
            // screen.
            screenHeight
        } else {
            // Integer division halves the landscape height, so a screen 411dp high caps the list
            // at 205dp.
            screenHeight / 2
        }

        val colors = LocalAppDims.current
        val contentBackground = colors.backgroundVariant

        // heightIn sets only a maximum, so a short list wraps its content and a long one scrolls.
        LazyColumn(
            modifier = modifier
                .background(contentBackground)
                .heightIn(max = dialogHeight.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 24.dp)
        ) {
            // The title is the first lazy item, so it scrolls away with the options.
            item {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            items(selections) { selection ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // onSelect runs before onClose, so the caller receives the id while
                            // the dialog is still shown.
                            onSelect(selection.first)
                            onClose()
                        },
                    text = stringResource(selection.second),
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
