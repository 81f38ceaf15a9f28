/*
 * Describes the desired toolbar state as a mutable, serializable player event. Callers set fields
 * through the constructor or the flag helpers, then pass the event to a ToolbarListener's
 * updateToolbar. Equality, hash and text form cover all thirteen constructor properties, the
 * private overlay logo included.
 */
package app.events

import com.yle.webtv.R
import fi.melrivia.areena.appui.model.Header
import fi.melrivia.areena.model.Image
import java.io.Serializable

/**
 * color and homeButtonState default to -1, expanded to null, and isTvContext alone among the flags
 * defaults true.
 */
class ToolbarChangedEvent(
    var isSeries: Boolean = false,

    var title: String? = null,

    var header: Header? = null,

    var color: Int = -1,

    var coverImage: Image? = null,

    private var overlayLogoImage: Image? = null,

    var homeButtonState: Int = -1,

    var expanded: Boolean? = null,

    var showSearchView: Boolean = false,

    var shouldShowAreenaLogo: Boolean = false,

    var isTvContext: Boolean = true,

    /** When the state Toolbar should be hidden */
    var shouldHide: Boolean = false,

    var isFrontPage: Boolean = false
): Serializable, PlayerEvent {
    /**
     * Receiver of toolbar events; updateToolbar takes the whole event and isSeries reports the
     * receiver's own series state.
     */
    interface ToolbarListener {
        fun updateToolbar(event: ToolbarChangedEvent)

        /** Is this a series program */
        fun isSeries(): Boolean
    }

    /** Set just a color for appbar */
    fun setColorToActionBar() {
        // Stores the color resource id itself, not a resolved ARGB value.
        color = R.color.actionbarcolor
    }

    /**
     * These helpers only set their flag to true; clearing one needs the property's setter.
     */
    fun markAsFrontPage() {
        isFrontPage = true
    }

    fun showAreenaLogo() {
        shouldShowAreenaLogo = true
    }

    fun showSearchView() {
        showSearchView = true
    }

    /**
     * Compares every constructor property, private overlayLogoImage included; keep this and
     * hashCode over the same set when adding a property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarChangedEvent) return false

        if (isSeries != other.isSeries) return false
        if (title != other.title) return false
        if (header != other.header) return false
        if (color != other.color) return false
        if (coverImage != other.coverImage) return false
        if (overlayLogoImage != other.overlayLogoImage) return false
        if (homeButtonState != other.homeButtonState) return false
        if (expanded != other.expanded) return false
        if (showSearchView != other.showSearchView) return false
        if (shouldShowAreenaLogo != other.shouldShowAreenaLogo) return false
        if (isTvContext != other.isTvContext) return false
        if (shouldHide != other.shouldHide) return false
        if (isFrontPage != other.isFrontPage) return false

        return true
    }

    /**
     * Booleans enter as 1 or 0 and nulls as 0, each step multiplying by 31; since every field is a
     * var, changing one after storing the event as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = if (isSeries) 1 else 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + color
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        result = 31 * result + (overlayLogoImage?.hashCode() ?: 0)
        result = 31 * result + homeButtonState
        result = 31 * result + (expanded?.hashCode() ?: 0)
        result = 31 * result + (if (showSearchView) 1 else 0)
        result = 31 * result + (if (shouldShowAreenaLogo) 1 else 0)
        result = 31 * result + (if (isTvContext) 1 else 0)
        result = 31 * result + (if (shouldHide) 1 else 0)
        result = 31 * result + (if (isFrontPage) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ToolbarChangedEvent(isSeries=$isSeries, title=$title, header=$header, color=$color, coverImage=$coverImage, overlayLogoImage=$overlayLogoImage, homeButtonState=$homeButtonState, expanded=$expanded, showSearchView=$showSearchView, shouldShowAreenaLogo=$shouldShowAreenaLogo, isTvContext=$isTvContext, shouldHide=$shouldHide, isFrontPage=$isFrontPage)"
    }
}
