package fi.melrivia.areena.appui.activity

import org.joda.time.DateTime

/**
*   Checks whether consent should be asked from the user and passes the result to [showConsentUI].
*  */
internal suspend fun AppUiViewModel.showConsentCoroutine(showConsentUI: (showConsent: Boolean) -> Unit) {
    // Checked against the current time; the callback always runs exactly once after the check
    // returns.
    if (cookieConsentManager.fetchConsentUIAndCheckIfShouldAskConsent(DateTime())) {
        showConsentUI(true)
    } else {
        showConsentUI(false)
    }
}
