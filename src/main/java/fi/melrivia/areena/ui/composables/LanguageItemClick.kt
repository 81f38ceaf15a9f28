/*
 * Click handler for one language entry: it first sets the dialog's open state to false, then
 * passes the entry's language code to onLanguageSelected.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.MutableState
import fi.melrivia.areena.config.LanguageCode

class LanguageItemClick(
    private val languageSelectDialogOpen: MutableState<Boolean>,
    private val onLanguageSelected: Function1<LanguageCode, Unit>,
    private val entry: Map.Entry<LanguageCode, Int>
) : Function0<Unit> {
    override fun invoke() {
        languageSelectDialogOpen.value = false
        onLanguageSelected.invoke(
            entry.key
        )
    }
}
