/*
 * Serializable JSON model with no fields; Jackson ignores every incoming property.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiNativeApp(
) : Serializable {

}
