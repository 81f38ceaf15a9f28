/*
 * Adapts a one-argument function to Rx Func1 and casts its result according to kind. Kind 0 gives
 * Multimap, 1 and 4 give List, 2, 3 and 5 give Observable, and any other kind gives
 * PlayerDataContainer. Every cast targets a nullable type, so null passes through, while a result
 * of the wrong type throws ClassCastException.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.PlayerDataContainer
import fi.melrivia.areena.util.Multimap
import rx.Observable

class RxMapper(private val kind:Int, private val function: kotlin.jvm.functions.Function1<Any?, Any?>): rx.functions.Func1<Any?, Any?> {
    override fun call_2(obj: Any?): Any? = when(kind) {
            0->function(obj) as Multimap<*, *>?
            1->function(obj) as kotlin.collections.List<*>?
            2->function(obj) as Observable<*>?
            3->function(obj) as Observable<*>?
            4->function(obj) as kotlin.collections.List<*>?
            5->AreenaPlayerActivity.freshLaunch.let{function(obj) as Observable<*>?}
            else->function(obj) as PlayerDataContainer?
        }

}
