/*
 * Renders a horizontal, lazily composed row of text tabs in which at most one is marked as
 * selected. TabRow passes each label to TabItem, compares its position with selectedTabIndex and
 * wraps selectTab so each item reports its own index. TabItem draws the label inside a TextButton
 * with an underline that fades in only while the tab is active. The row holds no selection state,
 * so the caller must pass a new index after selectTab for the underline to move.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalAreenaTypography

@Composable
internal fun TabRow(
    modifier: Modifier = Modifier,
    tabOptions: List<String>,
    selectedTabIndex: Int? = null,
    selectTab: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // A null selectedTabIndex, or one outside the list's indices, leaves every tab unselected;
        // with ["A", "B", "C"] and index 1, only "B" is marked.
        itemsIndexed(tabOptions) { index, tab ->
            val isSelected = if (selectedTabIndex != null) index == selectedTabIndex else false
            // Each lambda captures its own index, so tapping the third tab calls selectTab(2).
            TabItem(tab, isSelected, onTabSelected = { selectTab(index) })
        }
    }
}

@Composable
internal fun TabItem(
    text: String,
    active: Boolean = false,
    onTabSelected: () -> Unit,
) {
    TextButton(
        size = IconSize.Xs,
        onClick = onTabSelected,
        padding = DividerOrientation.Vertical,
    ) {
        Column(modifier = Modifier.height(IntrinsicSize.Max)) {
            // The label style comes from the current LocalAreenaTypography, so it follows whatever
            // typography encloses this composable.
            Text(
                text = text,
                style = LocalAreenaTypography.current.tabLabel,
            )
            // Indicator shown under the selected tab
            AnimatedVisibility(
                visible = active,
                enter = fadeIn(),
                exit = fadeOut(),
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(LocalContentColor.current)
                            .testTag("selected_tab"),
                    )
                },
            )
        }
    }
}
