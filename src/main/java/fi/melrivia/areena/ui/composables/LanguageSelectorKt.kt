/*
 * Shows the current app language in a menu with a globe icon, and lets the user pick another
 * supported language. A remembered flag ties the two parts together: AppMenuDropdown's openMenu
 * sets it to true, and the DropdownMenu is open while it is true. Selecting an item reports the
 * chosen LanguageCode through onLanguageSelected and then clears the flag. Dismissing the menu
 * only clears the flag.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.ui.LocalDesignSystemColors

/**
 * Maps each LanguageCode to a string resource id for its display name. The menu items use !! on
 * this lookup, so every supported language needs an entry here.
 */
val languageNames: Map<LanguageCode, Int> = LanguageManager.DESCRIPTIONS
private val supportedLanguages = LanguageManager.SUPPORTED_LANGUAGES

@Composable
fun LanguageSelector(
    modifier: Modifier = Modifier,
    selectDialogLanguage: String,
    size: IconSize = IconSize.Sm,
    onLanguageSelected: (LanguageCode) -> Unit,
) {

    // Remembered across recompositions, so the menu stays open until an item is picked or it is
    // dismissed.
    val languageSelectDialogOpen = remember { mutableStateOf(false) }
    val configurationDescription =
        stringResource(id = R.string.pref_select_language)

    // Shows the globe and chevron icons, and its openMenu callback is the only thing that opens
    // the DropdownMenu.
    AppMenuDropdown(
        modifier = modifier,
        size = size,
        leadingIcon = R.drawable.ic_ds_globe,
        trailingIcon = R.drawable.ic_ds_chevron_down,
        openMenu = {
            languageSelectDialogOpen.value = true
        }
    ) {
        // Language menu text.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 8.dp
                )
                .semantics {
                    // Screen readers announce the generic select-language text here, not the
                    // displayed language name.
                    contentDescription = configurationDescription
                },
            text = languageNames[LanguageCode(selectDialogLanguage)]?.let { stringResource(id = it) } ?: ""
        )

        // expanded follows the remembered flag, so closing the menu only needs that flag set to
        // false.
        DropdownMenu(
            expanded = languageSelectDialogOpen.value,
            onDismissRequest = {
                languageSelectDialogOpen.value = false
            }
        ) {
            // Items appear in the order of SUPPORTED_LANGUAGES, and the current language is listed
            // too.
            supportedLanguages.forEach { languageOption ->
                val languageDescription =
                    LocalContext.current.getString(languageNames[languageOption]!!)

                DropdownMenuItem(
                    modifier = Modifier
                        .semantics {
                            // Uses the Context-resolved name for the item, while the inner Text
                            // resolves the same resource again with stringResource under a
                            // shadowing name.
                            contentDescription = languageDescription
                        },
                    content = {
                        val languageDescription =
                            stringResource(id = languageNames[languageOption]!!)

                        Text(
                            modifier = Modifier
                                .semantics {
                                    // The name is both shown and set as the content description,
                                    // and every option is drawn in textDisabled colour.
                                    contentDescription = languageDescription
                                },
                            text = languageDescription,
                            color = LocalDesignSystemColors.current.textDisabled
                        )
                    },
                    onClick = {
                        onLanguageSelected(languageOption)
                        languageSelectDialogOpen.value = false
                    }
                )

            }
        }
    }
}
