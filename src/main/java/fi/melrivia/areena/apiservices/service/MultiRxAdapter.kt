/*
 * Wraps a one-argument function so it can serve as both an Rx Func1 and an Rx Action1. In call_2,
 * kind selects the type the function's result is cast to: Multimap, Observable, UserQueueEntity,
 * ProgramView, Map or Boolean for kinds 0 to 6, and Observable for any other kind. All casts
 * target nullable types, so null passes through and a result of another type throws
 * ClassCastException. call runs the function and drops its result.
 */
package fi.melrivia.areena.apiservices.service

import app.media.UserQueueEntity
import fi.melrivia.areena.appui.adapter.viewholder.DeckCardViewHolder
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.receiver.ConnectivityReceiver
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.util.Multimap
import rx.Observable

class MultiRxAdapter(private val kind:Int, private val function: kotlin.jvm.functions.Function1<Any?, Any?>): rx.functions.Func1<Any?, Any?>, rx.functions.Action1<Any?> {
    /**
     * For example, kind 4 returns a ProgramView result unchanged, while a result of any other
     * non-null type throws ClassCastException.
     */
    override fun call_2(obj: Any?): Any? = when(kind) {
            0->function(obj) as Multimap<*, *>?
            1-> (AreenaMediaBrowserService.AUTO_CLIENT_PACKAGES).let { function(obj) as Observable<*>? }
            2->function(obj) as UserQueueEntity?
            3-> AreenaPlayerService.DEFAULT_INDEX.let { function(obj) as Observable<*>? }
            4->function(obj) as ProgramView?
            5->function(obj) as Map<*, *>?
            6->function(obj) as Boolean?
            else->function(obj) as Observable<*>?
        }

    /**
     * Every kind ends in exactly one function(obj) call whose result is discarded.
     */
    override fun call(obj: Any?) {
        when(kind){
        0->function(obj)
        1->DeckCardViewHolder.DEFAULT_FLAGS.let{function(obj)}
        2->MiniPlayerExpandedFragment.STATE_PAUSE_COMMAND_RECEIVED.let{function(obj)}
        3->function(obj)
        4->ConnectivityReceiver.DEFAULT_INDEX.let{function(obj)}
        5->AreenaPlayerActivity.freshLaunch.let{function(obj)}
        else->function(obj)}
    }
}
