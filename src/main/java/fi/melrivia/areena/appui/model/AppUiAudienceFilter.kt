/*
 * Decides whether an AppUiAudienceFilterable may be shown by checking each flag of its audience
 * against device and user state. The Android context and current user are injected from
 * ComponentHolder when the filter is constructed. apply passes only when every entry matches, and
 * an item with no audience passes.
 */
package fi.melrivia.areena.appui.model

import android.content.Context
import com.google.common.base.Predicate
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AppUtils
import java.io.Serializable
import javax.inject.Inject

class AppUiAudienceFilter : Predicate<AppUiAudienceFilterable>, Serializable {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var currentUser: CurrentUser

    init {
        // Injection runs in the constructor, so the component must be available whenever a filter
        // is created.
        ComponentHolder.getComponent().inject(this)
    }

    /**
     * Return true if accept audience API
     */
    override fun apply(input: AppUiAudienceFilterable?): Boolean {
        val audience = input?.audience

        // all is true for an empty map, and a null input or audience falls through to true; with
        // {authenticated=true, dvrSupport=false} and a signed-in user, the first entry passes, the
        // second fails, and the result is false.
        return audience?.entries?.all {
            val predicate = it.key
            val parameter = it.value

            when (predicate) {
                AppUiAudience.AUTHENTICATED -> filterByAuthenticated(parameter)
                // Cookie consent, DVR and push notification flags pass only when set to true, so
                // false always hides the item.
                AppUiAudience.COOKIE_CONSENT -> parameter
                AppUiAudience.DVR_SUPPORT -> filterByDvrSupport(parameter)
                AppUiAudience.PUSH_NOTIFICATION_SUPPORT -> filterByPushNotificationSupport(parameter)
                AppUiAudience.PUSH_RECOMMENDATIONS_ENABLED -> filterByPushRecommendationsEnabled(parameter)
                AppUiAudience.ZENDESK_SUPPORT -> filterByZendeskSupport(parameter)
                else -> false // Unknown predicates never match
            }
        } ?: true
    }

    /**
     * Filter by dvrSupport
     */
    private fun filterByDvrSupport(value: Boolean): Boolean {
        return value
    }

    /**
     * Filter by pushNotificationSupport
     */
    private fun filterByPushNotificationSupport(value: Boolean): Boolean {
        return value
    }

    /**
     * Filter by pushRecommendationsEnabled
     */
    private fun filterByPushRecommendationsEnabled(value: Boolean): Boolean {
        // The flag matches the current setting: true needs recommendation notifications enabled,
        // false needs them disabled.
        return if (value) {
            AppUtils.instance.isRecommendationNotificationEnabled(appContext)
        } else {
            !AppUtils.instance.isRecommendationNotificationEnabled(appContext)
        }
    }

    /**
     * Filter by property authenticated
     */
    private fun filterByAuthenticated(value: Boolean): Boolean {
        // True requires a signed-in user; false requires that no user is signed in.
        return if (value) {
            currentUser.hasUser()
        } else {
            !currentUser.hasUser()
        }
    }

    /**
     * Filter by property zendeskSupport
     */
    private fun filterByZendeskSupport(value: Boolean) = if (value) {
        // zendeskSupport true matches only devices that are not Android TV; false matches only
        // Android TV.
        !AppUtils.isAndroidTv(appContext)
    } else {
        AppUtils.isAndroidTv(appContext)
    }
}
