/*
 * Root of the app UI configuration: Jackson reads it into a type, an id and a list of menus.
 * Lookups flatten the children of all menus, or of menus with a given tag, and keep only
 * AppUiMenuChild instances. The filtered variants run each child through a new
 * AppUiAudienceFilter. getLandingChild and getBottomMenu take the first match, and IdGenerator
 * hands out ids shared across the process.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Application UI configuration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiConfig : Serializable {
    @JsonProperty
    var type: String? = null
        private set

    @JsonProperty
    var id: String? = null
        private set

    @JsonProperty
    var menus: List<AppUiMenu>? = null
        private set

    override fun toString(): String {
        return "AppUiConfig{" +
            "id='" + id + '\'' +
            ", type='" + type + '\'' +
            ", menus=" + menus +
            '}'
    }

    @JsonIgnore
    fun findChildById(itemId: Int): AppUiMenuChild? = allChildren.find { it.id == itemId }

    fun getAllChildren(menuTag: String): List<AppUiMenuChild> {
        // Null menus or no menu with the tag gives an empty list; menus sharing a tag have their
        // children joined in menu order.
        return menus?.filter { it.tag == menuTag }?.let { getAllChildrenFromMenus(it) } ?: emptyList()
    }

    private val allChildren: Iterable<AppUiMenuChild>
        get() = menus?.let { menus -> getAllChildrenFromMenus(menus) } ?: emptyList()

    fun getAllChildrenFiltered(menuTag: String): List<AppUiMenuChild> {
        // A new filter is made on each call, so dependency injection runs each time.
        val filter = AppUiAudienceFilter()
        return getAllChildren(menuTag).filter { filter.apply(it) }
    }

    val allChildrenFiltered: List<AppUiMenuChild>
        get() {
            // Recomputed on every read, with a new filter and a freshly flattened list.
            val filter = AppUiAudienceFilter()
            return allChildren.filter { filter.apply(it) }
        }

    /**
     * Extract [AppUiMenuChild] from inside all [AppUiMenu].
     *
     * @param fromMenus [AppUiMenu] to extract [AppUiMenuChild] from
     * @return AppUiMenuChild list
     */
    private fun getAllChildrenFromMenus(fromMenus: List<AppUiMenu>): List<AppUiMenuChild> {
        // Children are gathered untyped, and filterIsInstance then drops any element that is not
        // an AppUiMenuChild.
        val children = ArrayList<Any?>()

        for (menu in fromMenus) {
            children.addAll(menu.allChildren)
        }

        return children.filterIsInstance(AppUiMenuChild::class.java)
    }

    @JsonIgnore
    fun getLandingChild() = allChildrenFiltered.firstOrNull {
        // Only navigator children tagged landing that pass the audience filter qualify.
        it is AppUiMenuChildNavigator && it.tag == TAG_LANDING
    }

    /**
     * Returns the first menu with the "tabbed" presentation.
     */
    fun getBottomMenu(): AppUiMenu? {
        // Matching ignores case, so "Tabbed" or "TABBED" also qualify.
        return menus?.firstOrNull { it.presentation.equals("tabbed", ignoreCase = true) }
    }

    /**
     * Generates sequential ID numbers.
     */
    object IdGenerator {
        /**
         * Starts at 1 and incrementAndGet returns the new value, so the first id is 2; the atomic
         * counter gives concurrent callers distinct ids.
         */
        private val idGenerator = AtomicInteger(1)

        fun generateId() = idGenerator.incrementAndGet()
    }

    companion object {
        const val TAG_LANDING = "landing"
    }
}
