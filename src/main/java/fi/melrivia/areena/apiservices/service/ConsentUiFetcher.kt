/*
 * Fetches the consent UI from the given URL on the API's IO dispatcher.
 */
package fi.melrivia.areena.apiservices.service

import kotlinx.coroutines.withContext

suspend fun ConsentSDKApi.fetchConsentUI(consentUIUrl:String) = withContext(ioDispatcher) { consentApi.fetchConsent(consentUIUrl) }
