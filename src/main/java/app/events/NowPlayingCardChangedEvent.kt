/*
 * Event carrying the now-playing media info, which may be null.
 */
package app.events

import fi.melrivia.areena.model.ICommonMediaInfo

data class NowPlayingCardChangedEvent(val nowPlayingInfo: ICommonMediaInfo?): PlayerEvent
