/*
 * Shows the cookie consent dialog as a Compose view inside a fragment. It reads all dialog state
 * from flows on the inherited viewModel and writes the user's choices back to that view model.
 * Each flow is collected with the view lifecycle, so the dialog recomposes whenever the language,
 * labels, selected tags or readiness change. Each of the three save buttons stores a set of
 * consent tags and then finishes the hosting activity.
 */
package fi.melrivia.areena.ui.fragment.cookie_consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fi.melrivia.areena.cookie_consent.CookieConsentBaseFragment
import fi.melrivia.areena.ui.AreenaTheme
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
class CookieConsentFragment : CookieConsentBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pooling container, not when the fragment is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Until each flow emits, these initial values are used: no content, the customize
                // section closed, empty language and label collections, and the dialog not ready.
                val selectedLanguageContent by viewModel.selectedLanguageContent.collectAsStateWithLifecycle(initialValue = null)
                val dialogOpen by viewModel.dialogOpenState.collectAsStateWithLifecycle(initialValue = false)
                // languageState is collected from its current value, so no initial value is given;
                // changeDialogLanguage below writes to this same flow.
                val currentLang by viewModel.languageState.asStateFlow().collectAsStateWithLifecycle()
                val languageSelectDialogs by viewModel.languageSelectDialogs.collectAsStateWithLifecycle(initialValue = emptyMap())
                val consentLabels by viewModel.consentLabels.collectAsStateWithLifecycle(initialValue = emptySet())
                val selectedTags by viewModel.selectedTags.collectAsStateWithLifecycle(initialValue = emptySet())
                val consentDialogReady by viewModel.consentDialogReady.collectAsStateWithLifecycle(initialValue = false)
                val isTablet = isTabletOrLarger()
                AreenaTheme {
                    // A tap outside dismisses only while needsConsent() is true (consent already
                    // given) when this recomposes; dismissing is passed to the activity's back
                    // dispatcher.
                    WindowSizeAwareDialog(
                        dismissEnabled = viewModel.needsConsent(),
                        onDismiss = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        // While consentDialogReady is false, isLoading stays true, even if
                        // selectedLanguageContent has already arrived.
                        LoadingContent(isLoading = !consentDialogReady, data = selectedLanguageContent) { content ->
                            ConsentDialog(
                                isAtLeastTablet = isTablet,
                                selectedDialogLanguage = currentLang.code,
                                localizedStrings = content,
                                onClickAcceptAllCookies = {
                                    viewModel.saveConsent(viewModel.consentLabels.value.map { it.first }.toSet())
                                    activity?.finish()
                                },
                                onClickAcceptSelectedCookies = {
                                    viewModel.saveConsent(viewModel.selectedTags.value)
                                    activity?.finish()
                                },
                                onClickNecessaryCookies = {
                                    viewModel.saveConsent(emptySet())
                                    activity?.finish()
                                },
                                onClickChangeConsent = { open -> viewModel.dialogOpen.value = open },
                                isCustomizing = dialogOpen,
                                languageOptions = languageSelectDialogs,
                                changeDialogLanguage = { lang -> viewModel.languageState.value = lang },
                                customizableCookieLabels = consentLabels,
                                onClickConsentLabel = { tag, selected ->
                                    when (selected) {
                                        // The tag is added only if it is missing; the set is
                                        // copied first and then reassigned, so the flow holds a
                                        // new set instance instead of a mutated one. For example,
                                        // {a} with b selected becomes {a, b}.
                                        true -> if (!viewModel.selectedTags.value.contains(tag)) {
                                            val newConsents = viewModel.selectedTags.value.toMutableSet()
                                            newConsents.add(tag)
                                            viewModel.selectedTags.value = newConsents
                                        }
                                        // Unselecting a tag that is not in the set still copies
                                        // and reassigns the set, but its contents stay the same.
                                        // For example, {a, b} with a unselected becomes {b}.
                                        false -> {
                                            val newConsents = viewModel.selectedTags.value.toMutableSet()
                                            newConsents.remove(tag)
                                            viewModel.selectedTags.value = newConsents
                                        }
                                    }
                                    Timber.d("cookieConsentViewModel.selectedCookies %s", viewModel.selectedTags.value)
                                },
                                selectedCookies = selectedTags
                            )
                        }
                    }
                }
            }
        }
    }
}
