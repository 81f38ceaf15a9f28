/*
 * Holds a program page read from JSON: a header card, tab and content lists, players, analytics
 * and a presentation string. The live, package and series checks compare that string with the
 * companion constants, ignoring case. isVOD builds on the live check and then looks at the page's
 * own players before the header card's players. children picks tabs over content, and
 * childrenFiltered passes that pick through an audience filter.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import timber.log.Timber
@JsonIgnoreProperties(ignoreUnknown = true)
class ProgramView : Serializable {
    @JsonProperty
    val selectedTabIndex = -1

    @JsonProperty
    var header: ViewModelCard? = null
        private set

    @JsonProperty
    private var tabs: ArrayList<AppUiView>? = null

    @JsonProperty
    private var content: ArrayList<AppUiView>? = null

    @JsonProperty
    var players: Players? = null
        private set

    @JsonProperty
    var analytics: Analytics? = null
        private set

    @JsonProperty
    var seriesId: String? = null

    @JsonProperty
    var title: String? = null
        private set

    @JsonProperty
    var presentation: String? = null
        private set
    /**
     * Gives null when no analytics object was read.
     */
    fun getAnalyticsContext(): Analytics.AnalyticsObject? {
        return if (analytics != null) {
            analytics!!.context
        } else null
    }

    fun getTabs(): List<AppUiView>? {
        return tabs
    }

    fun getContent(): List<AppUiView>? {
        return content
    }

    /**
     * hasContent and hasTabs treat an empty list like null, so children falls through. For
     * example, empty tabs with non-empty content gives content, and both empty or null gives an
     * empty list, so children never yields null.
     */
    fun hasContent(): Boolean {
        return content != null && !content!!.isEmpty()
    }

    fun hasTabs(): Boolean {
        return tabs != null && !tabs!!.isEmpty()
    }

    /**
     * Returns the programcard's children. If available, returns tabs in priority.
     * @return List of children.
     */
    val children: List<AppUiView>?
        get() = if (hasTabs()) tabs else if (hasContent()) content else emptyList()

    val isLive: Boolean
        get() {
            // A null presentation makes equals return false, so a page without one is never live.
            val isLiveView =
                PRESENTATION_LIVE_VIEW.equals(presentation, ignoreCase = true)
            Timber.d("isLiveView: %b", isLiveView)
            return isLiveView
        }

    fun isPackage(): Boolean {
        return PRESENTATION_PACKAGE_VIEW.equals(presentation, ignoreCase = true)
    }

    val isSeries: Boolean
        get() {
            val isSeriesView =
                PRESENTATION_SERIES_VIEW.equals(presentation, ignoreCase = true)
            Timber.d("isSeriesView: %b", isSeriesView)
            return isSeriesView
        }

    val isVOD: Boolean
        get() {
            // A live view is never VOD, even when its players hold video.
            if (isLive) {
                return false
            }
            // getPreferredPlayer(false) takes the on-demand player and falls back to the live one.
            // It also sets that player's live flag when it is unset. A page with only a live
            // player whose media is video therefore counts as VOD.
            val isVideoOfPageVideoOnDemand =
                players?.getPreferredPlayer(false)?.isMediaVideo == true
            if (isVideoOfPageVideoOnDemand) {
                return true
            }
            // The header card is consulted only when the page-level check fails. A null header,
            // players or player yields false.
            val isVideoOfCardVideoOnDemand =
                header?.players?.getPreferredPlayer(false)?.isMediaVideo == true
            return isVideoOfCardVideoOnDemand
        }

    val childrenFiltered: List<AppUiView>
        get() {
            // A new filter is built on each access.
            val audienceFilter = AppUiAudienceFilter()
            val children = children
            // children never returns null, so the elvis only satisfies its nullable type.
            return (children ?: emptyList()).filter {  audienceFilter.apply(it) }
        }


    override fun toString(): String {
        return "ProgramView{" +
                "title='" + title + '\'' +
                ", presentation='" + presentation + '\'' +
                ", header=" + header +
                ", players=" + players +
                ", analytics=" + analytics +
                '}'
    }

    companion object {
        /**
         * Matched without regard to case, so "Live-View" also counts as live.
         */
        const val PRESENTATION_LIVE_VIEW = "live-view"
        const val PRESENTATION_PACKAGE_VIEW = "package-view"
        const val PRESENTATION_PROGRAM_VIEW = "program-view"
        const val PRESENTATION_SERIES_VIEW = "series-view"
    }
}
