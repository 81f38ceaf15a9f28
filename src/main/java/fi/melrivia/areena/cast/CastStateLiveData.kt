/*
 * Publishes the Cast framework's state as LiveData of CastState ints, with one shared instance
 * available from get(). When observed, it fetches the shared CastContext only if Play Services is
 * current, emits the current state and subscribes to changes; when no observers remain it
 * unsubscribes.
 */
package fi.melrivia.areena.cast

import androidx.lifecycle.LiveData

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener

import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.util.Utils

class CastStateLiveData : LiveData<Int>() {
    companion object {
        private val sInstance = CastStateLiveData()

        fun get(): CastStateLiveData {
            return sInstance
        }
    }

    private var castContext: CastContext? = null

    /**
     * Assigns only on a change, so repeated identical states don't re-notify observers.
     */
    private val castStateListener = CastStateListener { state ->
        if (value == null || value != state) {
            value = state
        }
    }

    override fun onActive() {
        val context = BaseApplication.instance

        if (Utils.isGooglePlayServicesInstalledAndUpToDate(context)) {
            castContext = CastContext.getSharedInstance()
        }

        value = castContext?.let { it.castState } ?: CastState.NO_DEVICES_AVAILABLE
        castContext?.addCastStateListener(castStateListener)
    }

    override fun onInactive() {
        castContext?.removeCastStateListener(castStateListener)
    }
}
