/*
 * Serializable data holder describing a linked item, including its simulcast and autoplay flags.
 */
package fi.melrivia.areena.model

import fi.melrivia.areena.appui.model.AppUiPointer
import java.io.Serializable

/**
 * The pointer may be left out and then defaults to null.
 */
data class LinkItemInfo(
        val id: String?,
        val isSimulcast: Boolean,
        val isAutoplay: Boolean,
        val pointer: AppUiPointer? = null) : Serializable
