/*
 * A Runnable whose work is chosen by type, with Object1 and Object2 cast to what that branch
 * needs. It delivers a message, calls j0 with two fields of an info object, throws, registers a
 * provider, or runs a Callable and reports the outcome. Every type above 3 takes the Callable
 * path.
 */
package androidx.media3.exoplayer

import java.util.concurrent.Callable
import ma.r_2

class DeliveryRunnable
(
    @JvmField val type:Int,
    @JvmField val Object1:Any?,
    @JvmField val Object2:Any?): java.lang.Runnable{
    override fun run() {
        when(type){
            0-> {
                val message = Object2 as k1_2
                try {
                    o0.d(message)
                } catch (e: m_2) {
                    r2.n_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // After logging, the checked error is rethrown unchecked so it escapes run()
                    // on the executing thread.
                    throw RuntimeException(e)
                }
            }
            1-> {
                val info = Object1 as a3.i_2.a_2
                (Object2 as a3.i_2).j0(info.a, info.b)
            }
            2-> throw NullPointerException()
            3-> {
                val component = Object1 as r_2
                val provider = Object2 as jb.b_2
                // The null check and the add happen under one lock, so b cannot change between
                // them for other code that locks the same component.
                synchronized(component) {
                    // collect providers until the target set exists
                    if (component.b == null) {
                        component.a.add(provider)
                    } else {
                        component.b.add(provider.get())
                    }
                }
            }
            else-> {
                val callable = Object1 as Callable<*>
                val future = Object2 as na.h_2.b_2
                // A value goes to s and any Exception goes to t on the future's outer object.
                // Errors are not caught.
                try {
                    val result = callable.call()
                    (future as na.h_2.a).`this$0`.s(result)
                } catch (e: Exception) {
                    (future as na.h_2.a).`this$0`.t(e)
                }
            }
        }
    }

}
