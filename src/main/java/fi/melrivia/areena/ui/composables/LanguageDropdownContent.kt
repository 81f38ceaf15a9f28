/*
 * Builds dropdown content with one item per languageNames entry, in iteration order. Each item
 * shows the entry's string resource, and clicking it closes the menu through the shared open state
 * and reports that entry's language code.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import fi.melrivia.areena.config.LanguageCode

fun LanguageDropdownContent(
    languageSelectDialogOpen: MutableState<Boolean>,
    onLanguageSelected: Function1<LanguageCode, Unit>
): @Composable ColumnScope.() -> Unit = {
    languageNames.map { entry ->
        DropdownMenuItem(
            onClick = LanguageItemClick(
                languageSelectDialogOpen,
                onLanguageSelected,
                entry
            ),
            content = LanguageMenuItemContent(entry)
        )
    }
}
