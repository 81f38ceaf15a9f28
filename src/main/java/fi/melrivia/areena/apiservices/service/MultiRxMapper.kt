/*
 * Wraps a one-argument function as both an Rx Func1 and an Rx Action1. In call_2, kind picks the
 * result cast: 0 is Map, 1 is List, 2 and 4 are Observable, 3 and 5 are ViewModelCard, and any
 * other kind is PlayerDataContainer. Null passes each cast, and a wrong type throws
 * ClassCastException. call runs the function for any kind and drops the result.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.PlayerDataContainer
import rx.Observable

class MultiRxMapper(private val kind:Int, private val function: kotlin.jvm.functions.Function1<Any?, Any?>): rx.functions.Func1<Any?, Any?>, rx.functions.Action1<Any?> {
    override fun call_2(obj: Any?): Any? = when(kind) {
            0->function(obj) as Map<*,*>?
            1-> (AreenaMediaBrowserService.AUTO_CLIENT_PACKAGES).let { function(obj) as kotlin.collections.List<*>? }
            2->function(obj) as Observable<*>?
            3->function(obj) as ViewModelCard?
            4->function(obj) as Observable<*>?
            5->function(obj) as ViewModelCard?
            else->function(obj) as PlayerDataContainer?
        }

    override fun call(obj: Any?) {
        when(kind){
        0->function(obj)
        1->function(obj)
        else->AreenaPlayerActivity.freshLaunch.let{function(obj)}}
    }
}
