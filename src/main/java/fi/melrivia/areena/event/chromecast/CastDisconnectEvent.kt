package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.model.ICommonMediaInfo

/**
 * lastMediaInfo is nullable, so a disconnect may carry no media to resume.
 */
data class CastDisconnectEvent(
  val shouldResume: Boolean,
  val lastMediaInfo: ICommonMediaInfo?,
  val lastMediaPosition: Int
) : RxEvent
