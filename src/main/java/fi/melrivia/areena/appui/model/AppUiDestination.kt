/*
 * Adds nothing to AppUiPointer but its own type name, which toString puts before the pointer's
 * text.
 */
package fi.melrivia.areena.appui.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Represents a destination pointer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppUiDestination : AppUiPointer() {

    override fun toString(): String {
        return "AppUiDestination{} " + super.toString()
    }
}
