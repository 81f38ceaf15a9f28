package fi.melrivia.areena.extensions

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.util.Utils
import org.joda.time.DateTime

/**
 * True once the item's on-demand availability has ended; items without an end date never expire.
 */
fun ICommonMediaInfo.isMediaExpired(): Boolean {
    val endDate = onDemandEndDate ?: return false
    return try {
        DateTime.parse(endDate).isBefore(Utils.currentTime)
    } catch (e: IllegalArgumentException) {
        false
    }
}
