package fi.melrivia.areena.event

import fi.melrivia.areena.model.ICommonMediaInfo

/**
 * Notifies of change in nowplaying card
 */
data class NowPlayingCardChangedEvent(val nowPlayingInfo: ICommonMediaInfo?): RxEvent
