/*
 * Forwards a page's comscore on-receive analytics map as a development event; any null along the
 * chain skips it.
 */
package fi.melrivia.areena.appui.retrofit

import fi.melrivia.areena.util.Utils

fun <T> Page<T>.sendReceiveAnalytics() {
    meta?.let {
        it.analytics?.let {
            it.onReceive?.let {
                it.comscore?.let {
                    val atiName = it["countername"] ?: ""
                    Utils.analyticsHelper.sendDevelopmentEvent(atiName, null, it)
                }
            }
        }
    }
}
