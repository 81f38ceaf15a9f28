/*
 * Immutable RxEvent holding shouldResume, a nullable lastMediaInfo and lastMediaPosition, which
 * @JvmField exposes to Java as public fields.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.model.ICommonMediaInfo

data class CastDisconnectEvent(
  @JvmField val shouldResume: Boolean,
  @JvmField val lastMediaInfo: ICommonMediaInfo?,
  @JvmField val lastMediaPosition: Int
) : RxEvent
