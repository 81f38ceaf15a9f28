/*
 * Serves several callback interfaces from one owner, which each method casts as it needs. In j,
 * type 3 forwards a task's result or its g() value to a source. Every other type treats the task
 * as an activation of a remote config owner: it replaces a cached store value under a lock, calls
 * b.a() on the store, and pushes experiments from the result to an optional client.
 */
package androidx.media3.exoplayer

import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.google.firebase.perf.config.RemoteConfigManager
import fi.melrivia.areena.pointer.ProgramPointerHandler
import fi.melrivia.areena.util.Callbacks
import org.json.JSONArray
import org.json.JSONException

class ConfigCallback
 (@JvmField val owner: Any?, @JvmField val type: Int)
     : o0.e_2, r2.m_2.a_2, q8.a_2, q8.e_2, Callbacks.Callback, rx.functions.Action1, ViewPager.j_2     {
    override fun a(t: Exception?) {
        RemoteConfigManager.b(owner as RemoteConfigManager, t)
    }

    override fun call(t: Any?) {
        val handler = owner as ProgramPointerHandler
        val error = t as Throwable
        handler.listener.onPointerError(null, error)
    }

    override fun invoke(p1: Any?) {
        (p1 as w2.b_2).j0(owner as w2.b_2.a_2)
    }

    override fun j(t: q8.i_2): Any? {
        when (type){
            3-> {
                val source = owner as q8.j_2
                // If l() is false and g() is null, neither d nor c is called and null is returned.
                if (t.l()) {
                    source.d(t.h())
                } else if (t.g() != null) {
                    source.c(t.g())
                }
                return null
            }
        }
        // This is reached for every type except 3. It returns true exactly when t.l() holds, and a
        // failure to parse or apply experiments is logged without changing that result.
        val remoteConfig = owner as fc.e_2
        val activated: Boolean
        if (t.l()) {
            val store = remoteConfig.c
            // c is assigned while holding the store's monitor, so code that also locks the store
            // never sees it mid-change.
            synchronized(store) {
                store.c = q8.l_2.e(null)
            }
            store.b.a()
            if (t.h() != null) {
                val experiments: JSONArray = (t.h() as gc.f_2).d
                val abtClient = remoteConfig.a
                if (abtClient != null) {
                    try {
                        abtClient.c(fc.e_2.d(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig",
                                "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: ia.a_2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated

    }

}
