/*
 * Menu entry that holds nested entries under the JSON key "controls". Unlike the menu, it includes
 * itself when flattening. childrenFiltered looks only at direct controls, while
 * allChildrenFiltered covers the whole subtree.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiMenuChildGroup : AppUiMenuChild() {

    @JsonProperty("controls")
    val children: List<AppUiMenuChild> = emptyList()

    override val allChildren: List<AppUiAudienceFilterable> get() {
        val allChildren: MutableList<AppUiAudienceFilterable> = ArrayList()

        children.forEach {
            allChildren.addAll(it.allChildren)
        }

        // The group comes first, followed by its descendants depth-first. For controls [N1, S with
        // controls [A1]] the result is [this, N1, S, A1].
        return listOf(this) + allChildren
    }

    override val allChildrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return allChildren
            .filter { audienceFilter.apply(it) }
            .filterIsInstance<AppUiMenuChild>()
    }

    /**
     * Filters only the direct controls, with no recursion.
     */
    override val childrenFiltered: List<AppUiMenuChild> get() {
        val audienceFilter = AppUiAudienceFilter()
        return children
            .filter { audienceFilter.apply(it) }
    }

    override fun toString(): String {
        return "AppUiMenuChildGroup{children=$children} ${super.toString()}"
    }
}
