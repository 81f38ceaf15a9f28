package fi.melrivia.areena.appui.retrofit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fi.melrivia.areena.appui.model.AppUiNotification
import java.io.Serializable

/**
 * The body of a failed AppUi request: its notifications, plus the HTTP status the observer sets
 * after reading it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiErrorPage : Serializable {
    var errorCode: Int = 0

    var notifications: List<AppUiNotification>? = null

    override fun toString(): String =
        "Error code: $errorCode, error messages: " +
            (notifications?.mapNotNull { it.developerMessage }?.joinToString(", ") ?: "")
}
