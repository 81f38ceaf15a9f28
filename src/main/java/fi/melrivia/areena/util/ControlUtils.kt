/*
 * ControlUtils wraps a ViewModelCard and exposes its menu controls as flat lists split by runtime
 * type. controlsFiltered gathers the filtered children of every control group and, for current
 * on-demand audio, appends two synthetic user-queue activators. Almost every other getter and
 * query recomputes from that list on each access, so nothing is cached and results follow the
 * card's current state. Lookups then match controls by tag, icon id or functionality id.
 */
package fi.melrivia.areena.util

import com.fasterxml.jackson.databind.DeserializationFeature

import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiAudience
import fi.melrivia.areena.appui.model.AppUiFunctionality
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.Operator
import fi.melrivia.areena.appui.model.Reference
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.shared.R

import java.io.IOException
import java.io.Serializable

class ControlUtils(val viewModelCard: ViewModelCard) : Serializable {

    /**
     * A null controls list contributes nothing. Card controls come first, then the synthetic
     * activators, which also pass through allChildrenFiltered, so they are filtered the same way
     * as card controls.
     */
    val controlsFiltered: List<AppUiMenuChild>
        get() = (viewModelCard.controls
                ?.map { control ->
                    // flatten children from different groups to same level
                    control.allChildrenFiltered
                }
                ?.flatten() ?: listOf()) +
                arrayOf(
                        createUserQueueActivator())
                        .flatten()
                        .flatMap { it.allChildrenFiltered }

    /**
     * Both activators carry the "toggle-user-queue" tag. The first toggles the queue for audience
     * true; the second leads to login for audience false and carries login analytics.
     */
    private fun createUserQueueActivator(): Array<AppUiMenuChildActivator> {
        return if (viewModelCard.isAudio &&
                viewModelCard.isOndemandCurrent
        ) {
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
                            createAnalytics(loginAnalyticsString),
                            "#00000000",
                            "toggle-user-queue"
                    )
            )
        } else {
            // An empty array adds nothing when flattened, so other cards get only their own
            // controls.
            arrayOf()
        }
    }


    /*
    *
    * Filters
    * */

    val activators: List<AppUiMenuChildActivator>
        get() = controlsFiltered.filterIsInstance<AppUiMenuChildActivator>()

    val operators: List<Operator>
        get() = controlsFiltered.filterIsInstance<Operator>()

    val navigators: List<AppUiMenuChildNavigator>
        get() = controlsFiltered.filterIsInstance<AppUiMenuChildNavigator>()

    /**
     * A navigator with a null destination is excluded, because null never equals "external-html".
     */
    val externalLinks: List<AppUiMenuChildNavigator>
        get() = navigators.filter { it.destination?.type == "external-html" }

    val references: List<Reference>
        get() = controlsFiltered.filterIsInstance<Reference>()

    /**
     * Activators always precede operators here, whatever their order in controlsFiltered, so
     * getFirstOperatorOrActivator prefers an activator.
     */
    val operatorsAndActivators: List<AppUiMenuChild>
        get() = activators + operators

    val reminderOrLoginActivator: AppUiMenuChildActivator?
        get() = activators.find { it.tag == "toggle-reminder" }

    /**
     * find returns the first match, so when both synthetic activators survive filtering, the
     * toggling one is returned.
     */
    val userQueueOrLoginActivator: AppUiMenuChildActivator?
        get() = activators.find { it.tag == "toggle-user-queue" }

    fun getActivatorWithIconId(iconId: String): AppUiMenuChildActivator? {
        return activators.find { it.icon?.id == iconId }
    }

    fun hasPlayNavigator(): Boolean {
        return navigators.any { it.tag == PLAY }
    }

    fun isFirstNavigatorPlay(): Boolean {
        // Only the first navigator is checked. An empty list yields null, which is not PLAY, so
        // the result is false.
        return navigators.firstOrNull()?.tag == PLAY
    }

    fun getPlayNavigator(): AppUiMenuChildNavigator? {
        return navigators.firstOrNull { it.tag == PLAY }
    }

    /**
     * An activator is dropped only when its functionality id is in functions. A null functionality
     * or id keeps it. Operators are appended unfiltered. For example, passing "login" removes the
     * synthetic login activator but keeps the toggling one.
     */
    fun getOperatorsAndActivatorsWithoutFunctionality(vararg functions: String): List<AppUiMenuChild> {
        return activators.filterNot { activator ->
            /* exclude all id:s in functions */
            activator.functionality?.id?.let {
                it in functions
            } ?: false
        } + this.operators
    }

    fun getFirstOperatorOrActivator(): AppUiMenuChild? {
        return operatorsAndActivators.firstOrNull()
    }

    fun hasReferenceControls(): Boolean {
        // This reads the card's reference controls directly rather than the references list, so it
        // can disagree with hasReferences.
        return !viewModelCard.getReferenceControls().isNullOrEmpty()
    }

    fun hasReferences(): Boolean {
        return references.isNotEmpty()
    }

    fun hasOperatorsOrActivators(): Boolean {
        return operatorsAndActivators.isNotEmpty()
    }

    fun hasActivators(): Boolean {
        return activators.isNotEmpty()
    }

    fun hasNavigators(): Boolean {
        return navigators.isNotEmpty()
    }

    fun hasNavigator(tag: String): Boolean {
        return navigators.any { it.tag == tag }
    }

    fun hasPreviewLoginActivator(): Boolean {
        return activators.any {
            // Both synthetic activators have icons, so they never count as preview login
            // activators.
            it.functionality?.id == "login" && it.icon === null
        }
    }

    companion object {
        const val LIVE_INTERACTION = "live-interaction"
        const val PLAY = "play"
    }

    /**
     * The mapper is set to accept single values as arrays before parsing. An IOException is
     * printed and yields null, so the login activator then has no analytics.
     */
    private fun createAnalytics(payloadString: String): Analytics? {
        val om = AreenaObjectMapper.getInstance()
        om.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)

        return try {
            om.readValue(payloadString, Analytics::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This property is initialized during construction, before any getter can call
     * createUserQueueActivator, so the string is always set when parsed.
     */
    private val loginAnalyticsString = """{
                        "pageload": {
                            "comscore": {
                                "countername": "views.login",
                                "yle_ui_language": "fi"
                            }
                        },
                        "context": {
                            "comscore": {
                                "yle_referer": "views.login"
                            }
                        }   
                    }"""
}
