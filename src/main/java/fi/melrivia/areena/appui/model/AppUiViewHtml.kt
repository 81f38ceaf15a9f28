/*
 * AppUiView variant whose htmlContent is the first child, tabs before content, with type "html" in
 * any case, or null.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiViewHtml : AppUiView() {

    val htmlContent: AppUiView?
        get() = children.find { it.type.equals("html", true) }

    override fun toString(): String {
        return "AppUiViewHtml{} ${super.toString()}"
    }
}
