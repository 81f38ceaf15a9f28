/*
 * Jackson-mapped top-level menu whose "groupings" list holds the menu entries. allChildren
 * flattens that tree by asking each entry for its own allChildren. The filtered lists then test
 * every element with a new AppUiAudienceFilter built on each property read.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiMenu : Serializable, AppUiAudienceFilterable {
    @JsonProperty("audience")
    private var audienceField: AppUiAudience? = null

    @JsonProperty("type")
    var type: String? = null
        private set

    @JsonProperty("tag")
    var tag: String? = null
        private set

    @JsonProperty("presentation")
    var presentation: String? = null
        private set

    @JsonProperty("analytics")
    var analytics: Analytics? = null
        private set

    @JsonProperty("groupings")
    val children: List<AppUiMenuChild> = emptyList()

    /**
     * Depth-first in list order, and the menu itself is never included. For example, groupings [G
     * with controls [N1, A1]] gives [G, N1, A1].
     */
    override val allChildren: List<AppUiAudienceFilterable> get() {
        val allChildren: MutableList<AppUiAudienceFilterable> = ArrayList()

        children.forEach {
            allChildren.addAll(it.allChildren)
        }

        return allChildren
    }

    override val allChildrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        // The audience test runs before filterIsInstance, which drops any element that is not an
        // AppUiMenuChild.
        return allChildren
            .filter { audienceFilter.apply(it) }
            .filterIsInstance<AppUiMenuChild>()
    }

    /**
     * Only the direct groupings are tested here, with no recursion into groups.
     */
    override val childrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return children
            .filter { audienceFilter.apply(it) }
    }

    override val audience: AppUiAudience? get() {
        return audienceField
    }

    override fun toString(): String {
        return "AppUiMenu(audience=$audience, type=$type, tag=$tag, presentation=$presentation, children=$children)"
    }
}
