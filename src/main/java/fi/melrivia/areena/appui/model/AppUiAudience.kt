/*
 * A map from audience flag names to Boolean, with getters that read each flag by its key constant
 * and return null when the flag is absent. The authenticated flag can also be written through the
 * constructor or setAuthenticated. AppUiAudienceFilter reads these same key constants to decide
 * what is shown.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Filter for showing items only to certain kind of users.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiAudience : HashMap<String, Boolean>, Serializable {
    fun getDvrSupport(): Boolean? = get(DVR_SUPPORT)

    private var authenticated: Boolean? = null

    fun getPushRecommendationsEnabled(): Boolean? = get(PUSH_RECOMMENDATIONS_ENABLED)

    fun getPushNotificationSupport(): Boolean? = get(PUSH_NOTIFICATION_SUPPORT)
    fun getZendeskSupport(): Boolean? = get(ZENDESK_SUPPORT)
    fun getAuthenticated(): Boolean? = get(AUTHENTICATED)
    fun setAuthenticated(authenticated: Boolean?) {
        // Null removes the key instead of storing null, so getAuthenticated then returns null.
        if (authenticated != null) put(AUTHENTICATED, authenticated) else remove(AUTHENTICATED)
    }

    constructor()

    constructor(authenticated: Boolean) : this() {
        put(AUTHENTICATED, authenticated)
    }

    /**
     * Only authenticated and zendeskSupport are printed; other flags are left out.
     */
    override fun toString(): String {
        return "AppUiAudience{" +
            ", authenticated=" + getAuthenticated() +
            ", zendeskSupport=" + getZendeskSupport() +
            '}'
    }

    companion object {
        /**
         * No getter exists for this flag; the filter reads it straight from the map entries.
         */
        const val COOKIE_CONSENT = "cookieConsent"
        const val DVR_SUPPORT = "dvrSupport"
        const val PUSH_NOTIFICATION_SUPPORT = "pushNotificationSupport"
        const val PUSH_RECOMMENDATIONS_ENABLED = "pushRecommendationsEnabled"
        const val ZENDESK_SUPPORT = "zendeskSupport"
        const val AUTHENTICATED = "authenticated"
    }
}
