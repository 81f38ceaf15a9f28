/*
 * Publishes the friendly name of the device in the current Cast session to LiveData observers, or
 * null when there is no device. While the data is observed, onActive sets the value from the
 * session manager's current session and registers a session listener. onInactive removes that
 * listener. Every listener callback passes its session to updateSelectedDevice, which is the only
 * place the value changes.
 */
package fi.melrivia.areena.cast

import androidx.lifecycle.LiveData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.util.AppUtils

object CastDeviceNameLiveData : LiveData<String>() {
    /**
     * Stays null if Play Services is unavailable on the first activation, and then no listener is
     * registered; once it is fetched, it is kept across later activations.
     */
    private var castContext: CastContext? = null
    private val listener: CastSessionListener = CastSessionListener()

    fun updateSelectedDevice(session: CastSession?) {
        var deviceName: String? = null
        if (session != null) {
            val castDevice = session.castDevice
            deviceName = castDevice?.friendlyName
        }
        // A null session, or a session without a device, yields null. The value is set only when
        // it changes, so observers are not notified again with the same name.
        if (deviceName != value)
            value = deviceName
    }

    override fun onActive() {
        // when Google Play Services is not available, AppUtils decides we don't need the castContext
        if (AppUtils.isPlayServicesAvailable(BaseApplication.instance)) {
            castContext = CastContext.getSharedInstance()
        }
        updateSelectedDevice(castContext?.sessionManager?.currentCastSession)
        castContext?.sessionManager?.addSessionManagerListener(listener, CastSession::class.java)
    }

    override fun onInactive() {
        castContext?.sessionManager?.removeSessionManagerListener(listener, CastSession::class.java)
    }

    /**
     * Each callback passes on the session it receives, so the ending, failed and suspended
     * callbacks also take the name from that session's device.
     */
    private class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionEnding(session: CastSession) {
            updateSelectedDevice(session)
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            updateSelectedDevice(session)
        }

        override fun onSessionStarting(session: CastSession) {
            updateSelectedDevice(session)
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            updateSelectedDevice(session)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            updateSelectedDevice(session)
        }

        override fun onSessionResuming(session: CastSession, reason: String) {
            updateSelectedDevice(session)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            updateSelectedDevice(session)
        }

        override fun onSessionSuspended(session: CastSession, error: Int) {
            updateSelectedDevice(session)
        }

        override fun onSessionResumed(session: CastSession, reason: Boolean) {
            updateSelectedDevice(session)
        }
    }
}
