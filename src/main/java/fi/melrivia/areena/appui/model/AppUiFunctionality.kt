package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Functionality definition.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppUiFunctionality(
    @JsonProperty
    val id: String? = null
) : Serializable {

    /**
     * These strings are compared against id as it arrives in JSON. An unlisted id still
     * deserializes but matches no constant.
     */
    companion object {

        /**
         * Cookie consent.
         */
        const val COOKIE_CONSENT = "cookie-consent"

        /**
         * Guide.
         */
        const val GUIDE = "guide"

        /**
         * Login.
         */
        const val LOGIN = "login"

        /**
         * Logout.
         */
        const val LOGOUT = "logout"

        /**
         * Push recommendations enable.
         */
        const val PUSH_RECOMMENDATIONS_ENABLE = "push-recommendations-enable"

        /**
         * Search.
         */
        const val SEARCH = "search"

        /**
         * Setting.
         */
        const val SETTINGS = "settings"

        /**
         * Add / remove reminder from a program.
         */
        const val TOGGLE_REMINDER = "toggle-reminder"

        /**
         * Add / remove item from the user queue.
         */
        const val TOGGLE_USER_QUEUE = "toggle-user-queue"
    }

}
