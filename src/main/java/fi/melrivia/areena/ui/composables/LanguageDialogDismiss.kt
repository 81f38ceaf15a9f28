/*
 * Dismiss callback that closes the language dialog by setting its open state to false.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.MutableState

class LanguageDialogDismiss(private val languageSelectDialogOpen: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        languageSelectDialogOpen.value = false
    }
}
