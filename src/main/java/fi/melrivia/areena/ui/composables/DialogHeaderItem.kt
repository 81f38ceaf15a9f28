/*
 * Builds the content of a lazy-list item that shows a dialog header: a full-width row holding the
 * title text followed by a flat, circular close button. The close button's accessibility label
 * comes from the close string resource, and clicking it runs the caller's onClose.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.ui.LocalAppTypography

fun DialogHeaderItem(
    title: String,
    onClose: Function0<Unit>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.dialogTitle
        )
        val contentDescription: String = stringResource(R.string.close)
        val semanticsModifier: Modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember(contentDescription) {
                ContentDescriptionSemantics(contentDescription)
            }
        )
        // The remembered CloseClickHandler is recreated only when a different onClose is passed.
        AppIconButton(
            modifier = semanticsModifier,
            size = IconButtonSize.Sm,
            onClick = remember(onClose) { CloseClickHandler(onClose) },
            icon = R.drawable.ic_close,
            circular = true,
            style = IconButtonStyle.Flat
        )
    }
}
