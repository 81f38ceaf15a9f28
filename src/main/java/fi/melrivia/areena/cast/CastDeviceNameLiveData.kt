package fi.melrivia.areena.cast

import androidx.lifecycle.LiveData
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.util.AppUtils

object CastDeviceNameLiveData : LiveData<String>() {
    private var castContext: l7.b_2? = null
    private val listener: CastSessionListener = CastSessionListener()

    fun updateSelectedDevice(session: l7.d_2?) {
        var deviceName: String? = null
        if (session != null) {
            v7.l_2.c()
            val castDevice = session.k
            deviceName = castDevice?.p
        }
        // Assigning only on change keeps observers from getting the same name twice. A null
        // session or a session with no device sets null.
        if (deviceName != value)
            value = deviceName
    }

    override fun onActive() {
        // when Google Play Services is not available, AppUtils decides we don't need the castContext
        if (AppUtils.instance.isPlayServicesAvailable(BaseApplication.getInstance())) {
            v7.l_2.c()
            castContext = l7.b_2.o
        }
        // Reads the current session before the listener is registered, so observers get a value on
        // activation without waiting for a session event.
        updateSelectedDevice(castContext?.b()?.c())
        castContext?.b()?.a(listener, l7.d_2::class.java)
    }

    override fun onInactive() {
        // Pairs with the registration in onActive. If castContext was never set, both calls are
        // skipped and the value is null.
        castContext?.b()?.e(listener, l7.d_2::class.java)
    }

    /**
     * Every callback re-reads the name from the session it gets, whatever the event.
     */
    private class CastSessionListener : l7.j_2<l7.d_2> {
        override fun a(session: l7.d_2) {
            updateSelectedDevice(session)
        }

        override fun b(session: l7.d_2, error: Int) {
            updateSelectedDevice(session)
        }

        override fun c(session: l7.d_2) {
            updateSelectedDevice(session)
        }

        override fun d(session: l7.d_2, sessionId: String) {
            updateSelectedDevice(session)
        }

        override fun e(session: l7.d_2, error: Int) {
            updateSelectedDevice(session)
        }

        override fun f(session: l7.d_2, reason: String) {
            updateSelectedDevice(session)
        }

        override fun g(session: l7.d_2, error: Int) {
            updateSelectedDevice(session)
        }

        override fun h(session: l7.d_2, error: Int) {
            updateSelectedDevice(session)
        }

        override fun i(session: l7.d_2, reason: Boolean) {
            updateSelectedDevice(session)
        }
    }
}
