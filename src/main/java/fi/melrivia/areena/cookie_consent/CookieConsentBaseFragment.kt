/*
 * Gives each subclassing fragment the view model scoped to its host activity, so all of them share
 * one consent state.
 */
package fi.melrivia.areena.cookie_consent

import androidx.fragment.app.activityViewModels
import fi.melrivia.areena.viewmodels.CookieConsentViewModel

abstract class CookieConsentBaseFragment : CookieConsentFragment() {
    val viewModel by activityViewModels<CookieConsentViewModel>()
}
