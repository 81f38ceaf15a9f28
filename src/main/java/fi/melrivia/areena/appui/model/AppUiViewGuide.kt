/*
 * AppUiView variant that redeclares source as its own JSON property and prefixes its string form
 * with that source.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiViewGuide : AppUiView() {

    @JsonProperty
    override var source: AppUiPointer? = null

    override fun toString(): String {
        return "AppUiViewGuide{source=$source} ${super.toString()}"
    }
}
