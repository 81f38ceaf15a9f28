/*
 * Deserialized list view whose JSON "controls" array becomes its children, with optional named
 * cursors and a list style. Getters marked JsonIgnore derive the playlist cursor and the navigator
 * children, and are left out when Jackson writes the object.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AppUiViewList(@JsonProperty("controls") override var children: List<AppUiView> = emptyList(),
                         val cursors: Map<String, AppUiCursor>? = null,
                         @JsonProperty val style: AppUiListStyle = AppUiListStyle.none) : AppUiView() {
    override var title: String? = super.title
    /**
     * Starts at -1 until a caller assigns a position.
     */
    var order = -1

    @get:JsonIgnore
    val hasPlaylistCursor: Boolean
        get() = cursors?.get("playlist") != null

    @get:JsonIgnore
    val navigators: Iterable<AppUiViewNavigator>
        get() = childrenFiltered.filterIsInstance<AppUiViewNavigator>()

    @get:JsonIgnore
    val playlistCursor: AppUiCursor?
        get() = cursors?.get("playlist")

    /**
     * True only when audience reports authenticated and source requires "ylelogin"; a null
     * audience or source gives false.
     */
    val isLoginRequired: Boolean
        get() = audience?.getAuthenticated() == true && source?.isAuthenticationRequired("ylelogin") == true

    override fun toString(): String {
        return "AppUiViewList{" +
                "presentation='" + presentation + '\''.toString() +
                "} " + super.toString()
    }
}
