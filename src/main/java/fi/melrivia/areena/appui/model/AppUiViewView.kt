/*
 * Plain view node adding only its own toString prefix to AppUiView; unknown JSON fields are
 * ignored.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiViewView : AppUiView() {
    override fun toString(): String {
        return "AppUiViewView{" +
                "} " + super.toString()
    }
}
