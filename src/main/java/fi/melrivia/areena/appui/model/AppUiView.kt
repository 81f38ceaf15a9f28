/*
 * Base for deserialized screen views: Jackson fills the fields, and the getters turn tabs or
 * content into a child tree that can be flattened and filtered by audience. children feeds
 * childrenFiltered, allChildren and allChildrenFiltered, so a subclass that overrides children
 * changes all of them.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.model.Image
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class AppUiView : Serializable, AppUiAudienceFilterable {

    @JsonProperty
    var analytics: Analytics? = null
        private set

    @JsonProperty
    open var presentation: String? = null

    @JsonProperty
    var header: Header? = null
        private set

    @JsonProperty
    val selectedTabIndex = -1

    @JsonProperty
    var color: String? = null
        private set

    @JsonProperty
    var image: Image? = null
        private set

    @JsonProperty
    var coverImage: Image? = null
        private set

    @JsonProperty
    var overlayLogoImage: Image? = null
        private set

    @JsonProperty
    var id: String? = null
        private set

    @JsonProperty
    var type: String? = null
        private set

    @JsonProperty
    override val audience: AppUiAudience? = null

    @JsonProperty
    open var title: String? = null

    @JsonProperty
    open var source: AppUiPointer? = null

    @JsonProperty
    var collations: ArrayList<AppUiCollation>? = null
        private set

    @JsonProperty
    var filters: ArrayList<AppUiFilter>? = null
        private set

    @JsonProperty
    var content: ArrayList<AppUiViewList>? = null
        private set

    @JsonProperty
    var tabs: ArrayList<AppUiView>? = null
        private set

    @JsonProperty
    open val menus: ArrayList<AppUiMenu>? = null

    @JsonProperty
    var persistentState: PersistentState? = null
        private set

    @JsonProperty
    var badgeSource: AppUiPointer? = null
        private set

    /**
     * Tabs take precedence: when tabs is non-null, content is ignored even if tabs is empty.
     */
    open val children: List<AppUiView>
        get() {
            if (tabs != null) {
                return tabs!!
            }
            return if (content != null) {
                content!!
            } else emptyList()
        }

    override val childrenFiltered: List<AppUiView>
        get() {
            // Makes a new AppUiAudienceFilter on each access and checks only direct children.
            val filter = AppUiAudienceFilter()
            return children.filter { filter.apply(it) }
        }

    override val allChildren: List<AppUiAudienceFilterable>
        get() {
            // Walks the tree in pre-order: for a root with tabs A and B, where A has content C,
            // the result is root, A, C, B.
            val result = mutableListOf<AppUiAudienceFilterable>()
            children.forEach {
                result.addAll(it.allChildren)
            }
            return listOf(this) + result
        }

    /**
     * clazz is not used; this returns allChildren unchanged.
     */
    override fun getAllChildren(clazz: Class<AppUiAudienceFilterable>): List<AppUiAudienceFilterable> = allChildren

    override val allChildrenFiltered: List<AppUiView>
        get() {
            val filter = AppUiAudienceFilter()
            // Filtering runs on the flattened list, so a descendant of an excluded view is still
            // kept if it passes on its own; only AppUiView entries remain.
            return allChildren.filter { filter.apply(it) }.filterIsInstance<AppUiView>()
        }

    override fun toString(): String {
        return "AppUiView(header=$header, color=$color, image=$image, coverImage=$coverImage, overlayLogoImage=$overlayLogoImage, id=$id, type=$type, audience=$audience, title=$title, source=$source, collations=$collations, filters=$filters, content=$content, tabs=$tabs, menus=$menus, selectedTabIndex=$selectedTabIndex, analytics=$analytics, badgeSource=$badgeSource)"
    }
}
