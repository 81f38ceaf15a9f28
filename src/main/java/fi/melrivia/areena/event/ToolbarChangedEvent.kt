/*
 * Carries the settings the toolbar should be shown with, as an RxEvent that is also Serializable.
 * Every property is a mutable var with a default, so a caller can set only the ones it needs by
 * name and change the rest before passing the event on.
 */
package fi.melrivia.areena.event

import fi.melrivia.areena.appui.model.Header
import fi.melrivia.areena.model.Image
import java.io.Serializable

// Describes the state the toolbar should be shown in.
data class ToolbarChangedEvent(
    var isSeries: Boolean = false,
    var title: String? = null,
    var header: Header? = null,
    var color: Int = -1,
    var coverImage: Image? = null,
    var overlayLogoImage: Image? = null,
    var homeButtonState: Int = -1,
    var expanded: Boolean? = null,
    var showSearchView: Boolean = false,
    var shouldShowAreenaLogo: Boolean = false,
    var isTvContext: Boolean = true,
    var shouldHide: Boolean = false,
    var isFrontPage: Boolean = false
) : Serializable, RxEvent {

    interface ToolbarChangedEventListener {
        fun isToolbarExpanded(): Boolean
        fun onToolbarEventChanged(event: ToolbarChangedEvent)
    }

    companion object {
        /**
         * homeButtonState defaults to -1, the same value as this constant.
         */
        const val HOME_BUTTON_STATE_GONE = -1
        const val HOME_BUTTON_STATE_PROFILE = 1
        const val HOME_BUTTON_STATE_BACK = 2
    }
}
