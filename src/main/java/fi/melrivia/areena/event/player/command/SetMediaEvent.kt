/*
 * Serializable RxEvent asking for a media card to be set, with an optional playlist, start
 * position and user-origin flag.
 */
package fi.melrivia.areena.event.player.command

import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.model.ICommonMediaInfo

import java.io.Serializable

import timber.log.Timber

/**
 * When startPosition is not given it is -1, and fromUser defaults to true.
 */
data class SetMediaEvent @JvmOverloads constructor(
        @JvmField var card: ICommonMediaInfo,
        var playlist: AppUiViewList? = null,
        @JvmField var startPosition: Int = -1,
        var fromUser: Boolean = true
): Serializable, RxEvent {
    init {
        Timber.d("SetMediaEvent() called with: card = [$card], playlist = [$playlist]")
    }

    /**
     * Passes a null playlist and keeps fromUser true, so (card, 5000) gives playlist null and
     * startPosition 5000.
     */
    constructor(card: ICommonMediaInfo, startPosition: Int) : this(card, null, startPosition)
}
