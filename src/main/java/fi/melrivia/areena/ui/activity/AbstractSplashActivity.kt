/*
 * Splash screen base that loads remote configuration while the activity is started, then hands off
 * to a main activity that subclasses name. onStart subscribes to the configuration loader on an IO
 * thread and delivers results on the main thread, and onStop cancels that subscription. Login
 * flows end in loginSilently, which runs the subclass retryObservable and falls back to
 * startMainActivity on error. The force-login flag and the date settings launcher are shared with
 * the listener classes.
 */
package fi.melrivia.areena.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import fi.melrivia.areena.AppState
import fi.melrivia.areena.appui.AppUiAction
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.ui.splash.SplashViewModel
import icepick.State
import javax.inject.Inject

abstract class AbstractSplashActivity : BaseSplashActivity() {
    val splashViewModel: SplashViewModel by viewModels()
    var subscription: rx.Subscription? = null
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager
    @Inject
    lateinit var appInfo: IAppInfo
    var dateSettingsLauncher: ActivityResultLauncher<Intent>? = null
    var featureFlagEnabled: Boolean = false
    @State
    var forceReload: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureFlagManager.let {
            // Read once at creation; LoginSubscriber checks it when login fails.
            featureFlagEnabled = it.isForceLoginEnabled()
        }
        timber.log.Timber.v("%s onCreate", javaClass.simpleName)
        timber.log.Timber.d("onCreate")
        // Registered in onCreate, before the activity is started, with an empty result callback;
        // SettingsDialogClickListener type 0 launches it.
        dateSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onResume() {
        super.onResume()
        val model = splashViewModel
        // the app launch is tracked only once
        if (!AppState.appLaunchTracked) {
            model.analyticsHelper.sendAppStartEvent("app-launch")
            AppState.appLaunchTracked = true
        }
    }

    open val retryObservable: rx.Observable<Int>
        get() = rx.Observable.empty()

    fun startMainActivity() {
        // Reusing the launch intent carries its extras and data into the main activity, and the
        // splash is then finished.
        var intent: Intent? = getIntent()
        if (intent == null) {
            intent = Intent()
        }

        intent.setClass(this, mainActivityClass)
        timber.log.Timber.d("startMainActivityClass %s", intent)
        startActivity(intent)
        finish()
    }

    abstract val mainActivityClass: Class<*>

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(fi.melrivia.areena.util.LocaleCorrector.setLocale(newBase))
    }

    override fun onStart() {
        timber.log.Timber.d("AbstractSplashActivity onStart(), subscribing to configuration")
        subscribeToConfiguration()
        super.onStart()
    }

    override fun onStop() {
        subscription?.unsubscribe()
        subscription = null
        super.onStop()
    }

    fun subscribeToConfiguration() {
        timber.log.Timber.d("subscribeToConfiguration()")
        // Cancels any earlier load before starting a new one.
        subscription?.unsubscribe()
        subscription = null
        val preferences = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        preferences.setCustomKey("connectivity_test_passed", false)
        subscription = splashViewModel.configurationLoader.loadConfigs()
            .onErrorResumeNext(ConfigurationRetryHandler(this))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ConfigurationSubscriber(preferences, this))
    }

    fun loginSilently() {
        // defer reads retryObservable only at subscription; the default empty observable completes
        // at once and runs AppUiAction, while an error starts the main activity.
        rx.Completable.defer(SplashConfigCallable(this))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AppUiAction(this, 1), ErrorHandlerInvoker(this)::invoke)
    }
}
