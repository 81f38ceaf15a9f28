/*
 * Keeps the app's logged-in or logged-out state and handles what follows each change.
 * verifyLoginSubscription checks the login cookie against the login API. On success it removes
 * remembered credentials, updates the user and history in the background and marks the state
 * LOGGED_IN; a missing token or a 401 marks it LOGGED_OUT. logoutCurrentUser either hands off to
 * the subclass's handleNavigation or clears local history and user state through
 * logoutWithoutToken. State changes go through notifyListeners, which emits on
 * loginStateObservable only when the state actually changes.
 */
package fi.melrivia.areena.service

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.events.AuthEvent
import app.events.EventBus
import timber.log.Timber
import rx.Observable
import rx.schedulers.Schedulers
import com.yle.webtv.R
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.LoginServiceFactory
import fi.melrivia.areena.appui.fragment.DialogAction
import fi.melrivia.areena.user.UserManager
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.PushTokenProvider
import fi.melrivia.areena.util.RecCookieManager
import fi.melrivia.areena.util.RetryWithBackoff
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import rx.subjects.d_2
import rx.android.schedulers.AndroidSchedulers

/**
 * Handles the login state, login verification and logout.
 */
abstract class AreenaLoginService(val bus: EventBus,
                                  val analyticsHelper: AnalyticsTracker,
                                  val appContext: Context,
                                  val sharedPreferences: SharedPreferences,
                                  val loginApiService: LoginServiceFactory,
                                  val appUiService: AppUiService,
                                  val historyService: HistoryService,
                                  val userManager: UserManager,
                                  val cookieUtils: RecCookieManager) {

    enum class LoginState {
        LOGGED_IN,
        LOGGED_OUT
    }

    fun interface LogoutCallback {
        fun invoke()
    }

    /**
     * Last state passed to listeners; because it starts as LOGGED_OUT, a LOGGED_OUT notification
     * before any login emits nothing.
     */
    private var loginState = LoginState.LOGGED_OUT
    private val loginStateSubject: d_2<LoginState> = d_2.I()
    /**
     * Built from the private subject, and inside this class only notifyListeners feeds that
     * subject.
     */
    val loginStateObservable: Observable<LoginState> = loginStateSubject.c()

     // track a displayed dialog
    private var activeDialog = WeakReference<AlertDialog>(null)

    /**
     * Returns an empty or blank value when there is no login cookie, and callers treat that as not
     * logged in.
     */
    fun getLoginToken(): String {
        return cookieUtils.getLoginCookieValue()
    }

    abstract fun handleNavigation(context: Context, code: Int, params: Map<String, String> = emptyMap())

    /**
     * Logout the current user.
     *
     * If a login token exists the logout is delegated to [handleNavigation], otherwise the user is
     * logged out locally.
     */
    fun logoutCurrentUser(context: Context) {
        if (getLoginToken().isNotBlank()) {
            handleNavigation(context, 2)
        } else { // No need to make API call if not logged in
            logoutWithoutToken()
        }
    }

    /**
     * Clears the local history and user state and marks the user as logged out.
     */
    fun logoutWithoutToken() {
        // The token is read before anything is cleared, so the background onUserLogout call below
        // gets the token of the user being logged out.
        val logoutUserToken = getLoginToken()

        historyService.historySubject.onNext(emptyMap())
        UserUpdateStates.clear(historyService.userUpdateStates)
        // This coroutine is launched without waiting, so the AuthEvent and the LOGGED_OUT
        // notification below may go out before onUserLogout finishes.
        GlobalScope.launch {
            userManager.onUserLogout(logoutUserToken)
        }
        bus.publish(AuthEvent())
        notifyListeners(LoginState.LOGGED_OUT)
    }

    fun notifyListeners(loginState: LoginState) {
        // Repeats are dropped: calling with LOGGED_IN twice in a row updates the state and emits
        // only once.
        if (loginState != this.loginState) {
            Timber.d("notifyListeners %s", loginState)
            this.loginState = loginState
            loginStateSubject.d(loginState)
        }
    }

    /**
     * Show logout dialog, dismissing any previously shown one.
     */
    fun showLogoutDialog(context: Context, onCancel: DialogAction) {
        // Only one logout dialog is kept at a time; the weak reference may already be empty if the
        // old dialog was collected.
        val oldDialog: Dialog? = activeDialog.get()
        oldDialog?.dismiss()
        analyticsHelper.sendViewEvent("tunnus.open-logout.sivu")
        // Cancelling and the negative button both lead to onCancel, while the positive button and
        // dismissal get listeners that hold this service.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.logout_title)
            .setOnCancelListener(CancelCallbackListener(onCancel))
            .setMessage(R.string.logout_message)
            .setNegativeButton(R.string.action_cancel, ClickCallbackListener(onCancel))
            .setCancelable(true)
            .setPositiveButton(
                R.string.login_dialog_logout,
                LogoutClickListener(this, onCancel)
            )
            .setOnDismissListener(DismissListener(this))
            .create()
        activeDialog = WeakReference(dialog)
        dialog.show()
    }

    /**
     * Use existing session cookie to refresh the current login state from the API. If session
     * login fails, clears loginResponse, but does NOT clear password.
     */
    fun verifyLoginSubscription(): Observable<Unit> {
        Timber.d("getVerifyLoginSubscription: ")
        // The token is read when this method is called, not when the returned Observable is
        // subscribed; with no token, no request is made and the error branch below handles it.
        val loginObservable = if (getLoginToken().isNotEmpty()) {
            loginApiService
                    .createLoginService()
                    .login(null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithBackoff(appContext, 2, 1500))
        } else {
            Observable.error(ServiceFailureException())
        }

        // doOnError only reacts, so the error still reaches the subscriber. A
        // ServiceFailureException or an HTTP 401 counts as logged out, while other failures such
        // as a 500 are only logged and leave the state unchanged.
        return loginObservable.doOnError { e ->
                if (e is ServiceFailureException || (e is HttpException && e.code() == 401)) {
                    GlobalScope.launch {
                        userManager.onUserLogout("null")
                    }
                    bus.publish(AuthEvent())
                    Timber.w(e,
                            "Login failed: clearing loginResponse")
                    notifyListeners(LoginState.LOGGED_OUT)
                } else {
                    Timber.e(e,
                        "Login request failed, there may be problems in Login API")
                }
            }
            .map { loginResponse ->
                Timber.d("clearRememberedPassword: ")
                // The remembered login and password preferences are removed on every successful
                // verification.
                sharedPreferences.edit {
                    remove("pref_yle_login")
                    remove("pref_yle_password")
                    remove("pref_yle_password_remember")
                }
                // This runs in the background without holding up the emission, and the history
                // sync starts only after onUserLogin returns.
                GlobalScope.launch {
                    userManager.onUserLogin(loginResponse, getLoginToken())
                    historyService.syncHistoryDBWithAPI()
                }

                bus.publish(AuthEvent())
                notifyListeners(LoginState.LOGGED_IN)
                Timber.i("Logged in as %s", loginResponse.username)
                PushTokenProvider.getPushTokenStream(appContext)
                    .subscribe(ConfigStringCallback(this))
                // Each successful login response becomes a single Unit for the subscriber.
                return@map
            }
    }
}
