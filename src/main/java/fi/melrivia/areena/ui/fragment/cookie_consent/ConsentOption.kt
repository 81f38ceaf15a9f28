/*
 * Renders one consent choice as a checkbox beside a label, with a chevron button that shows or
 * hides the option's body text. The parent owns the checked state: a checkbox change goes out
 * through onChange with the option's tag (the pair's first element) and the new value. The
 * expanded flag is held locally by this composable. An option whose tag equals the Required
 * group's tag always shows as checked and cannot be changed.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.model.ConsentUI

@Composable
fun ConsentOption(
    isAtLeastTablet: Boolean = false,
    option: Pair<String, ConsentUI.LabelInfo>,
    isChecked: Boolean,
    onChange: (String, Boolean) -> Unit,
    debugExpanded: Boolean = false,
) {
    // The initial value comes from debugExpanded only on first composition; remember keeps the
    // state, so later changes to that parameter have no effect.
    val expanded = remember { mutableStateOf(debugExpanded) }
    // Required options are always checked and cannot be toggled
    val required = option.first == FeatureGroup.Required.tag
    Row(
        modifier = Modifier.padding(bottom = 16.dp)
    ) {
        // A required option shows as checked even when isChecked is false: required true with
        // isChecked false still yields a checked box.
        val checkedOrRequired = required || isChecked
        // onChange gets the tag rather than the label, and because the box is disabled when
        // required, it only fires for optional tags.
        Checkbox(
            checked = checkedOrRequired,
            onCheckedChange = { onChange(option.first, it) },
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Top)
                .semantics {
                    // Screen readers get the option label here, since the checkbox has no visible
                    // text of its own.
                    this.contentDescription = option.second.label
                },
            enabled = !required,
            colors = CheckboxDefaults.colors(
                checkedColor = LocalDesignSystemColors.current.textDefault,
                uncheckedColor = LocalDesignSystemColors.current.textDefault,
                disabledColor = LocalDesignSystemColors.current.backgroundControlDisabled
            )
        )
        Column(
            modifier = Modifier.padding(start = 16.dp)
        ) {
            // Label with the expand/collapse toggle
            Row {
                Text(
                    text = option.second.label,
                    modifier = Modifier.weight(1f),
                    style = if (isAtLeastTablet) LocalAreenaTypography.current.mediumBold else LocalAreenaTypography.current.smallBold
                )
                IconButton(onClick = {
                    expanded.value = !expanded.value
                },
                    modifier = Modifier.size(24.dp)) {
                    // The icon and its spoken description change together with the expanded state:
                    // an up chevron with the less-info label when open, a down chevron with the
                    // more-info label when closed.
                    Icon(
                        painter = if (expanded.value) painterResource(id = R.drawable.ic_ds_chevron_up)
                        else painterResource(id = R.drawable.ic_ds_chevron_down),
                        contentDescription = if (expanded.value) option.second.lessInfoLabel
                        else option.second.moreInfoLabel,
                        tint = LocalDesignSystemColors.current.textDefault
                    )
                }
            }
            // Details shown only while expanded
            if (expanded.value)
                Text(
                    text = option.second.body,
                    modifier = Modifier,
                    style = if (isAtLeastTablet) LocalAreenaTypography.current.font2XLBold else LocalAreenaTypography.current.labelXSmallRegularAC
                )
        }
    }
}
