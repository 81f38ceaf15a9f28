/*
 * Builds the queue menu activators for a card that is audio and currently on demand. There are two
 * entries that share label, icon and id: one for audience true toggles the user queue, and one for
 * audience false leads to login. The login entry carries analytics parsed from a fixed JSON
 * string. Any other card gets an empty array.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.yle.webtv.R
import fi.melrivia.areena.util.Utils
import app.json.AppUiObjectMapper
import java.io.IOException

private const val loginAnalyticsString =
    "{\n        \"pageload\": {\n            \"comscore\": {\n                \"countername\": \"views.login\",\n                \"yle_ui_language\": \"fi\"\n            }\n        },\n        \"context\": {\n            \"comscore\": {\n                \"yle_referer\": \"views.login\"\n            }\n        }   \n    }"

private fun createAnalytics(payloadString: String): Analytics? {
    // configure changes this mapper object itself, so the single-value-as-array setting stays on
    // for every later use of the same INSTANCE.
    val mapper: ObjectMapper = AppUiObjectMapper.InstanceHolder.INSTANCE
    mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)

    // On a parse error the stack trace is printed and null is returned, so the login activator
    // then gets null analytics.
    try {
        return mapper.readValue(payloadString, Analytics::class.java)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return null
}

/**
 * Creates user queue activator
 *
 * @return array of menu child activators
 */
fun ViewModelCard.createUserQueueActivator(): Array<AppUiMenuChildActivator?> {
    return if (isAudio && isOndemandCurrent) {
        // The analytics string is parsed again on every call.
        val analyticsLogin: Analytics? = createAnalytics(loginAnalyticsString)
        arrayOf(
            AppUiMenuChildActivator(
                Utils.appContext.getString(R.string.queue_add),
                AppUiIcon("icon-more-tw-svg"),
                AppUiFunctionality("toggle-user-queue"),
                AppUiAudience(true),
                null,
                "#00000000",
                "toggle-user-queue"
            ),
            AppUiMenuChildActivator(
                Utils.appContext.getString(R.string.queue_add),
                AppUiIcon("icon-more-tw-svg"),
                AppUiFunctionality("login"),
                AppUiAudience(false),
                analyticsLogin,
                "#00000000",
                "toggle-user-queue"
            )
        )
    } else {
        // A zero-length array is returned rather than null, so callers can iterate without a null
        // check.
        arrayOfNulls<AppUiMenuChildActivator>(0)
    }
}
