/*
 * Is itself the card list, so asCards returns this object rather than a copy.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiModelsList(viewModelCards: List<ViewModelCard> = emptyList()) :
    ArrayList<ViewModelCard>(viewModelCards), AppUiModels, Serializable {

    override fun asCards(): List<ViewModelCard> = this
}
