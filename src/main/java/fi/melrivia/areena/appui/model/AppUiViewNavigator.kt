/*
 * Navigator node that Jackson builds from JSON and that fulfils INavigable. Its destination comes
 * from the JSON.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiViewNavigator : AppUiView(), INavigable {
    @JsonProperty
    override var destination: AppUiDestination? = null
        /**
         * Private setter: outside code can only read it.
         */
        private set

    override val navigatorId: Int?
        get() = -1

    override val icon: AppUiIcon?
        get() = null

    override fun toString(): String {
        return "AppUiViewNavigator{" +
                "" +
                ", destination=" + destination +
                "} " + super.toString()
    }

    /**
     * Navigator type names kept as plain strings.
     */
    companion object {
        const val TYPE_APP = "app"
        const val TYPE_ARTICLE_HTML = "article-html"
        const val TYPE_DIALOG_HTML = "dialog-html"
        const val TYPE_EXT_HTML = "external-html"
        const val TYPE_HTML = "html"
        const val TYPE_PLAYER = "player"
        const val TYPE_VIEW = "view"
        const val TYPE_ZENDESK = "zendesk"
    }
}
