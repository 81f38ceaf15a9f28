package fi.melrivia.areena.viewmodels

/**
 * Loads the consent UI and emits an error when none is available.
 */
internal suspend fun CookieConsentViewModel.fetchConsentUI() {
    // dialogShown is true only while getConsentUi() runs. A missing UI emits the error before it
    // is reset.
    dialogShown.value = true
    consentUi.value = cookieConsentManager.fetchConsentUI()
    if (consentUi.value == null) {
        eventChannel.emit(IllegalStateException("ConsentUI missing"))
    }
    dialogShown.value = false
}
