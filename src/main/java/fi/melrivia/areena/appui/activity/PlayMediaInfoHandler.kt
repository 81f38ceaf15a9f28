/*
 * Posts the second value of a result pair as a SetMediaEvent and ignores the first value. A null
 * second value throws on !!.
 */
package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.model.ICommonMediaInfo

private class PlayMediaInfoHandler(private val activity: AppUiActivity) : (Pair<*, ICommonMediaInfo?>) -> Unit {
    override fun invoke(result: Pair<*, ICommonMediaInfo?>) {
        activity.bus.post(SetMediaEvent(result.second!!, null, -1, true))
    }
}
