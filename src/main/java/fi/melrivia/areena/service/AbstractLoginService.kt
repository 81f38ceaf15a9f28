/*
 * Declares the contract for login handling. Credential and device-token login return Observables
 * of the login result, and logout is a Completable. Dialogs, the terms-of-service check and the
 * tunnus web views are left to subclasses. LoginState names the three states that notifyListeners
 * passes, together with whether the change came from automatic login. The companion's integer view
 * types are the values that showTunnusWebview accepts; its parameter is marked with the
 * source-only TunnusView annotation.
 */
package fi.melrivia.areena.service

import android.app.AlertDialog
import android.content.Context
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.model.RegistrationRequest
import fi.melrivia.areena.model.RegistrationResponse
import kotlin.annotation.AnnotationRetention.SOURCE
import rx.Completable
import rx.Observable

abstract class AbstractLoginService {

    enum class LoginState {
        LOGGED_IN,
        LOGGING_IN,
        LOGGED_OUT
    }

    companion object {
        /**
         * View type codes 0 to 5 select which tunnus page showTunnusWebview opens, and a subclass
         * maps each code to a URL.
         */
        const val TUNNUS_VIEW_TYPE_LOGIN = 0
        const val TUNNUS_VIEW_TYPE_REGISTER = 1
        const val TUNNUS_VIEW_TYPE_TOS = 2
        const val TUNNUS_VIEW_TYPE_IDENTIFICATION = 3
        const val TUNNUS_VIEW_TYPE_IDENTIFICATION_COMPLETE = 4
        const val TUNNUS_VIEW_TYPE_OMAT_TIEDOT = 5

        @Deprecated("")
        const val YLE_LOGIN = "pref_yle_login"
        @Deprecated("")
        const val YLE_PASSWORD = "pref_yle_password"
        @Deprecated("")
        const val YLE_PASSWORD_REMEMBERED = "pref_yle_password_remember"
    }

    abstract val yleLoginCookieString: String?

    /**
     * True while a user is logged in.
     */
    abstract val isLoggedIn: Boolean

    /**
     * The logged-in user, or null when logged out.
     */
    abstract val loginResponse: LoginResponse?

    /**
     * False when the logged-in user has not accepted the latest terms of service.
     */
    abstract fun isLatestTosAccepted(): Boolean

    /**
     * The session key that analytics labels carry (yle_sk), or null when logged out.
     */
    abstract val userSk: String?

    abstract fun getLoginSubscription(userName: String, password: String): Observable<LoginResponse>

    abstract fun login(username: String, password: String): Observable<LoginResponse>

    /**
     * autoLogin defaults to true when callers omit it.
     */
    abstract fun verifyLogin(autoLogin: Boolean = true): Observable<LoginResponse>

    protected abstract fun updateGcmPushToken()

    abstract val logoutSubscription: Completable

    interface LogoutCallback {
        /**
         * Receives the logout outcome as a single boolean.
         */
        fun invoke(success: Boolean)
    }

    abstract fun showLogoutDialog(context: Context, username: String?, error: Boolean, logoutCallback: LogoutCallback?)

    abstract fun getYleLogin(): String?

    protected abstract fun notifyListeners(loginState: LoginState, autoLogin: Boolean)

    abstract fun dismissDialogs()

    protected abstract fun showDialog(dialog: AlertDialog)

    abstract fun loginUsingDeviceTokenSession(sessionId: String): Observable<Unit>
    abstract fun obtainDeviceTokenSession(): Observable<DeviceTokenSession>
    abstract fun showTunnusWebview(context: Context, @TunnusView viewType: Int, params: Map<String, String>)
    abstract fun resetPassword(email: String): Observable<Unit>
    abstract fun register(registrationRequest: RegistrationRequest): Observable<RegistrationResponse>
    /**
     * Returns null where no automotive login screen exists, as the mobile subclass does.
     */
    abstract fun getAutomotiveLoginActivityClass(): Class<*>?

    protected abstract fun createLogoutDialog(
            context: Context,
            prevUser: String?,
            error: Boolean,
            logoutCallback: LogoutCallback?
    ): AlertDialog

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it only marks view-type
     * parameters for readers and tools.
     */
    @Retention(SOURCE)
    protected annotation class TunnusView
}
