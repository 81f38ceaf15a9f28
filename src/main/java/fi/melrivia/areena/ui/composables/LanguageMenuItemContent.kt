/*
 * Row content for a language menu item, displaying the text of the string resource whose ID is the
 * entry's value.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fi.melrivia.areena.config.LanguageCode

fun LanguageMenuItemContent(entry: Map.Entry<LanguageCode, Int>): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(entry.value)
    )
}
