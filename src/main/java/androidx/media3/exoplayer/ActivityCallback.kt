/*
 * Each method casts the untyped owner according to the type given at construction. As an Action1,
 * type 4 logs a failed live audio start and switches live audio off in the activity, and every
 * other type updates a card holder's binding. invoke passes one owner value to its argument, and
 * execute calls e() on the owner's i.
 */
package androidx.media3.exoplayer

import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder

class ActivityCallback
(@JvmField val owner: Any?, @JvmField val type: Int): r2.m_2.a_2, e7.b_2.a_2, rx.functions.Action1<Any?>  {
    override fun call(t: Any?) {
        // Only type 4 takes the activity path. Types 0 and 1 fall into the card branch here, so an
        // owner of another type throws ClassCastException.
        when (type){
            4-> {
                val activity = owner as AppUiActivity
                val error = t as Throwable?
                timber.log.Timber.e(error, "Failed to start live audio stream")
                activity.setLiveAudioActive(false)
            }
            else-> {
                val holder = owner as CardViewHolder
                holder.binding.c0(84, true)
                holder.binding.f()
            }
        }
    }

    override fun execute(): Any? {
        (owner as c7.k_2).i.e()
        return null
    }

    override fun invoke(p1: Any?) {
        when (type){
            0-> (p1 as o2.l0_2.c_2).L((owner as j1_2).f)
            1-> (p1 as o2.l0_2.c_2).I((owner as j0_2.b_2).`this$0`.N)
            else-> (p1 as w2.b_2).y()
        }
    }

}
