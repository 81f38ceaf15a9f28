/*
 * Binds CookieConsentViewModel to ConsentDialog by collecting its dialog, content and language
 * flows with lifecycle awareness and rendering the dialog from them. Continue saves consent with
 * no tags, then calls the caller's callback. Language picks pass straight to the caller.
 */
package fi.melrivia.areena.ui.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.viewmodels.CookieConsentViewModel
import fi.melrivia.areena.viewmodels.fetchConsentUI
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun ConsentScreen(
    cookieConsentViewModel: CookieConsentViewModel,
    onClickContinue: () -> Unit,
    onLanguageChanged: Function1<LanguageCode, Unit>
) {
    // Keyed on Unit, so the fetch runs once on entering composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // Launches the consent UI load in the view model's own scope
        cookieConsentViewModel.fetchConsentUI()
    }

    val dialogShown by cookieConsentViewModel.dialogShown.collectAsStateWithLifecycle()
    val selectedContent by cookieConsentViewModel.selectedLanguageContent.collectAsStateWithLifecycle()
    // asStateFlow gives a read-only view of the mutable language flow before it is collected.
    val selectedLanguage by cookieConsentViewModel.languageProvider.language.asStateFlow()
        .collectAsStateWithLifecycle()

    ConsentDialog(
        isLoading = dialogShown,
        language = selectedLanguage.code,
        onLanguageChanged = onLanguageChanged,
        localizedStrings = selectedContent,
        onClickContinue = {
            cookieConsentViewModel.saveConsent(selectedTags = emptySet())
            onClickContinue()
        }
    )
}
