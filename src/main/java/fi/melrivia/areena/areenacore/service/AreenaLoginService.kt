/*
 * Manages the Areena app's sign-in lifecycle: login, verification of an existing cookie, logout,
 * registration and the logout confirmation dialog. Both login paths go through doLogin, which
 * stores the response in UserManager, posts a cookie refresh event and reports the resulting
 * state. Logout unregisters the device before the server logout, then clears history and the
 * stored response. Every state change passes through notifyListeners, which drops repeats and then
 * updates both the RxBus and loginStateObservable.
 */
package fi.melrivia.areena.areenacore.service

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.apiservices.service.LoginApiService
import app.appui.Page
import fi.melrivia.areena.areenacore.R
import fi.melrivia.areena.areenacore.dagger.AppCoreComponentProvider
import fi.melrivia.areena.areenacore.util.GcmTokenHelper
import fi.melrivia.areena.event.LoginCookieRefreshEvent
import fi.melrivia.areena.event.LoginStateChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.model.RegistrationRequest
import fi.melrivia.areena.model.RegistrationResponse
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.service.NotLoggedInException
import fi.melrivia.areena.user.UserManager
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import rx.Completable
import rx.subjects.PublishSubject
import timber.log.Timber

/**
 * The Areena-app LoginService implementation.
 *
 */
abstract class AreenaLoginService : AbstractLoginService() {
    /**
     * Every lateinit dependency here is filled by the inject call in init, so none of them may be
     * used before construction finishes.
     */
    @Inject
    lateinit var areenaApiService: AreenaApiService

    @Inject
    lateinit var appUiService: AppUiService

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var loginApiService: LoginApiService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Last state sent to listeners. notifyListeners compares against it to suppress repeats.
     */
    private var mLastLoginState: LoginState
    /**
     * A PublishSubject, so subscribers only receive states emitted after they subscribe, not the
     * current one.
     */
    private val loginStateBehaviorSubject: PublishSubject<LoginState>

    private var logoutDialog: AlertDialog? = null

    /**
     * Kotlin runs initializers in declaration order, so this block must come before
     * loginStateObservable, whose initializer reads the subject created here.
     */
    init {
        Timber.d("LOGIN: Creating loginservice")
        AppCoreComponentProvider.appComponent.inject(this)
        // Starting at LOGGED_OUT means a first notification of LOGGED_OUT is swallowed by
        // notifyListeners and never posted.
        mLastLoginState = LoginState.LOGGED_OUT
        loginStateBehaviorSubject = PublishSubject.create()
    }

    var loginStateObservable = loginStateBehaviorSubject.asObservable()

    override fun obtainDeviceTokenSession(): rx.Observable<DeviceTokenSession> {
        return loginApiService.createDeviceTokenSession()
    }

    override fun loginUsingDeviceTokenSession(sessionId: String): rx.Observable<Unit> {
        return loginApiService.loginUsingDeviceTokenSession(sessionId)
    }

    override fun getLoginSubscription(
        userName: String,
        password: String
    ): rx.Observable<LoginResponse> {
        // Failed login requests are resubscribed according to RetryWithDelay before the error
        // reaches doLogin.
        return loginApiService.login(userName, password)
            .retryWhen(RetryWithDelay())
    }

    /**
     * Checks the login cookie only when the observable is built. With an empty cookie value, no
     * request is made and subscribers get NotLoggedInException. That error then takes doLogin's
     * error path, which clears the stored response.
     */
    private val verifyLoginObservable: rx.Observable<LoginResponse>
        get() {
            Timber.d("getVerifyLoginSubscription: ")
            return if (getYleLogin().isNotEmpty()) {
                loginApiService.verifyLogin().retryWhen(RetryWithDelay())
            } else {
                rx.Observable.error(NotLoggedInException())
            }
        }

    /**
     * A new chain is built on each access. If unregistration fails, the server logout never runs
     * and doOnError fires instead.
     */
    override val logoutSubscription: rx.Completable get() {
        return unregisterDevice()
            .andThen(loginApiService.logout().toCompletable())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError {
                Utils.toastSomethingWentWrong()

                val crash = FirebaseCrashlytics.getInstance()
                crash.setCustomKey("last_error", "logout_error")
                crash.recordException(it)
            }
            .doOnCompleted {
                historyService.clearHistoryItems() // clear history before clearing loginResponse
                Timber.d("LOGIN: clearing loginResponse")
                userManager.updateLoginResponse(null)
                bus.post(LoginCookieRefreshEvent())
                // The state is read back from UserManager rather than assumed to be LOGGED_OUT.
                // Logout is always reported as a manual action (autoLogin false).
                notifyListeners(
                    if (userManager.isLoggedIn) LoginState.LOGGED_IN else LoginState.LOGGED_OUT,
                    false
                )
            }
    }

    override fun register(registrationRequest: RegistrationRequest): rx.Observable<RegistrationResponse> {
        return loginApiService.register(registrationRequest)
    }

    override fun resetPassword(email: String): rx.Observable<Unit> {
        return loginApiService.resetPassword(email)
    }

    override fun showDialog(dialog: AlertDialog) {
        dialog.show()
    }

    /**
     * Only the logout dialog is tracked, and clearing the reference stops a later call from
     * dismissing it again.
     */
    override fun dismissDialogs() {
        logoutDialog?.dismiss()
        logoutDialog = null
    }

    override fun showLogoutDialog(
        context: Context,
        username: String?,
        error: Boolean,
        logoutCallback: LogoutCallback?
    ) {
        // Dismissing first keeps at most one logout dialog open. Opening a second one replaces the
        // first.
        dismissDialogs()
        analyticsHelper.sendViewEvent(context.getString(R.string.cs_open_logout))
        logoutDialog = createLogoutDialog(context, username, error, logoutCallback)
        // The non-null assertion holds because the field was assigned on the previous line.
        showDialog(logoutDialog!!)
    }

    override val isLoggedIn: Boolean
        get() = userManager.isLoggedIn

    override val loginResponse: LoginResponse?
        get() = userManager.user.value

    /**
     * A logged-out user has no terms to accept.
     */
    override fun isLatestTosAccepted(): Boolean =
        userManager.user.value?.latestTermsOfServiceAccepted ?: true

    override val userSk: String?
        get() = userManager.user.value?.userId

    override fun getYleLogin(): String {
        return CookieUtils.getYleLoginCookieValueSafe()
    }

    override val yleLoginCookieString: String? get() {
        return CookieUtils.getYleLoginCookieString()
    }

    override fun createLogoutDialog(
        context: Context,
        prevUser: String?,
        error: Boolean,
        logoutCallback: LogoutCallback?
    ): AlertDialog {
        // The callback receives false on back-press cancel, on the cancel button, or when logout
        // fails. It receives true only after logoutSubscription completes.
        return AlertDialog.Builder(context)
            .setTitle(R.string.logout_title)
            .setOnCancelListener { logoutCallback?.invoke(false) }
            .setMessage(R.string.logout_message)
            .setNegativeButton(R.string.action_cancel) { _: DialogInterface?, _: Int ->
                logoutCallback?.invoke(false)
            }
            .setCancelable(true)
            .setPositiveButton(R.string.login_dialog_logout)
            { _: DialogInterface?, _: Int ->
                logoutSubscription
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { logoutCallback?.invoke(true) },
                        { logoutCallback?.invoke(false) }
                    )
            }
            .create()
    }

    @Deprecated("Do not use stored values")
    private fun clearRememberedPassword() {
        Timber.d("clearRememberedPassword: ")
        sharedPreferences.edit {
            remove("pref_yle_login")
            remove("pref_yle_password")
            remove("pref_yle_password_remember")
        }
    }

    override fun login(username: String, password: String): rx.Observable<LoginResponse> {
        Timber.d("logging in")
        return doLogin(getLoginSubscription(username, password), false)
    }

    override fun verifyLogin(autoLogin: Boolean): rx.Observable<LoginResponse> {
        Timber.d("logging in")
        return doLogin(verifyLoginObservable, autoLogin)
    }

    /**
     * Shared by login and verifyLogin. Each subscription emits LOGGING_IN, then on success stores
     * the response and re-derives the state, and on error clears the stored response. Errors still
     * reach the subscriber, so callers must handle them.
     */
    private fun doLogin(
        loginObservable: rx.Observable<LoginResponse>,
        autoLogin: Boolean
    ): rx.Observable<LoginResponse> {
        // Because the second observeOn wins for downstream operators, the side effects below run
        // on the main thread.
        return loginObservable
            .observeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Listeners hear LOGGING_IN as soon as the request is subscribed, before any
                // network result.
                notifyListeners(LoginState.LOGGING_IN, autoLogin)
            }
            .doOnNext { response: LoginResponse ->
                clearRememberedPassword()
                // The response must be stored before the state is derived, because
                // notifyListeners' argument reads userManager.isLoggedIn.
                userManager.updateLoginResponse(response)
                bus.post(LoginCookieRefreshEvent())
                notifyListeners(
                    if (userManager.isLoggedIn) LoginState.LOGGED_IN else LoginState.LOGGED_OUT,
                    autoLogin
                )
                Timber.v("Logged in as %s", response.username)
                // History and push-token registration start only once the user is stored, so both
                // run as the logged-in user.
                historyService.subscribeToHistory()
                updateGcmPushToken()
            }.
            doOnError {
                // Any failure, including NotLoggedInException from verification, resets the stored
                // user. For example, a LOGGING_IN run that errors ends as LOGGED_OUT, provided
                // UserManager then reports not logged in.
                userManager.updateLoginResponse(null)
                bus.post(LoginCookieRefreshEvent())
                Timber.d("LOGIN: clearing loginResponse")
                notifyListeners(
                    if (userManager.isLoggedIn) LoginState.LOGGED_IN else LoginState.LOGGED_OUT,
                    autoLogin
                )
            }
    }

    /**
     * Runs without returning anything, so callers cannot observe the result. A null token skips
     * registration, and errors from either step are swallowed by ErrorIgnoringSimpleObserver.
     */
    override fun updateGcmPushToken() {
        GcmTokenHelper.getToken(appContext)
            .subscribe(object : ErrorIgnoringSimpleObserver<String?>() {
                override fun onNext(token: String?) {
                    if (token != null) {
                        appUiService.registerGcmToken(token)
                            .subscribe(object :
                                ErrorIgnoringSimpleObserver<Page<Any>>("updatePushToken") {
                                override fun onNext(response: Page<Any>) {
                                    // The registration response is not needed
                                }
                            })
                    }
                }
            })
    }

    /**
     * Open so subclasses can change device unregistration. Emitted values are discarded, and only
     * completion or error reaches the logout chain.
     */
    open fun unregisterDevice(): Completable {
        return appUiService.unregisterDevice()
            .doOnNext { }
            .toCompletable()
    }

    override fun notifyListeners(loginState: LoginState, autoLogin: Boolean) {
        // Drops repeats. For example, a logout that finishes with the state already LOGGED_OUT
        // posts no event and emits nothing on the subject.
        if (loginState != mLastLoginState) {
            Timber.d("notifyListeners %s", loginState)
            bus.post(LoginStateChangedEvent(loginState, autoLogin))
            // The stored state is updated before the subject emits, so a subscriber that triggers
            // another notification compares against the new state.
            mLastLoginState = loginState
            loginStateBehaviorSubject.onNext(loginState)
        }
    }

    companion object
}
