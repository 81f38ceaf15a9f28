/*
 * Keeps the Amazon Pinpoint endpoint in step with the app. updateEndpoint writes the UI language,
 * a prefixed user id and a fallback country into the current endpoint profile. It then registers
 * the push token, or a null token, depending on two notification preferences. pinpointManager must
 * be assigned before the first call, and preferenceListener calls updateEndpoint again with the
 * current user's id when either preference changes.
 */
package fi.melrivia.areena.pinpoint

import android.content.Context
import android.content.SharedPreferences
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.PushTokenProvider
import javax.inject.Inject

/**
 * Wrapper around Amazon Pinpoint that keeps the endpoint profile and push token registration up to date.
 */
class PinpointWrapper@Inject constructor(
    val appContext: Context,
    val currentUser: CurrentUser,
    val sharedPreferences: SharedPreferences,
    private val idProvider: IdProvider,
    private val languageProvider: LanguageManager
){

    lateinit var pinpointManager: PinpointManager
    val preferenceListener = PreferenceChangeListener(this)

    /**
     * Updates the current endpoint profile with the UI language, user id and country, then
     * registers or clears the push token depending on the notification settings.
     */
    fun updateEndpoint(username: String?) {
        val targetingClient = pinpointManager.targetingClient
        // Without a targeting client or endpoint, the profile changes are skipped, but the token
        // step below still runs.
        val endpointProfile = targetingClient?.currentEndpoint()
        endpointProfile?.let {
            it.addAttribute("yle_ui_language", listOf(languageProvider.languageCode))

            val user = it.user ?: EndpointProfileUser()
            // A username such as abc gives ylesk_abc, and without one the id uses the IdProvider
            // value with the yledid_ prefix.
            user.userId =
                if (username !=null) {
                    "ylesk_$username"
                } else {
                    // if no username is available
                    "yledid_${idProvider.yleDid}"
                }

            it.user = user
            // Only a present but empty country is filled in, from the locale's language tag, or
            // with und when that tag is empty.
            if(it.location?.country != null && it.location.country.isEmpty()) {
                val deviceLanguage=it.demographic.locale.toLanguageTag()
                it.location?.country =  if (deviceLanguage.isEmpty()) "und" else deviceLanguage
            }
        }

        // Both preferences default to true, and if either is false a null token is registered
        // instead of the real one.
        if (!sharedPreferences.getBoolean("key_adobe_notifications_enabled", true) || !sharedPreferences.getBoolean("key_notifications_enabled", true)) {
            pinpointManager.notificationClient.registerDeviceToken(null)
        } else {
            PushTokenProvider.getPushTokenStream(appContext).subscribe(
                CallbackSubscriber(
                    null,
                    { token ->
                        pinpointManager.notificationClient
                            .registerDeviceToken(token)
                    },
                    null
                )
            )
        }
    }
}
