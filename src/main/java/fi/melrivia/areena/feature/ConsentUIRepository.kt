/*
 * Fetches the consent UI description once and keeps it in memory. A cached result is returned at
 * once; otherwise the URL version is chosen by the force-login flag, and the request runs on the
 * API's IO dispatcher. A failure is logged and returns null without caching, so a later call tries
 * again.
 */
package fi.melrivia.areena.feature

import fi.melrivia.areena.apiservices.service.ConsentSDKApi
import fi.melrivia.areena.model.ConsentUI
import fi.melrivia.areena.util.ConfigStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
class ConsentUIRepository(
    private val consentSDKApi: ConsentSDKApi,
    private val configurationManager: ConfigStore,
    private val featureFlagManager: FeatureFlagManager
) {

    var cachedConsentUI: ConsentUI? = null

    suspend fun fetchConsentUI(): ConsentUI? {
        cachedConsentUI?.let { return it }

        return try {
            val consentUIUrl = if (featureFlagManager.isForceLoginEnabled()) {
                configurationManager.config.apiUrlConfig?.consentUIUrlv2
            } else {
                configurationManager.config.apiUrlConfig?.consentUIUrlv1
            }
                ?: error("consentUIUrl missing from apiUrlConfig")

            withContext(consentSDKApi.ioDispatcher) {
                consentSDKApi.consentApi.fetchConsent(consentUIUrl)
            }.also {
                cachedConsentUI = it
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch ConsentUI")
            // Only IllegalStateException, which includes the missing-URL error from error(), is
            // sent to Crashlytics.
            if (e is IllegalStateException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            null
        }
    }
}
