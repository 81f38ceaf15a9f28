package fi.melrivia.areena.ui.activity

import android.app.AlertDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yle.webtv.R
import fi.melrivia.areena.util.ConfigurationManager
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import timber.log.Timber

/**
 * Receives the configuration loaded by the splash. A valid configuration goes on to the silent
 * login; an app below the configured minimum version must update first; a failed load offers a
 * retry.
 */
class ConfigurationSubscriber(
    private val preferences: FirebaseCrashlytics,
    private val activity: AbstractSplashActivity
) : rx.Subscriber<ConfigurationManager>() {

    override fun onNext(configurationManager: ConfigurationManager) {
        preferences.setCustomKey("connectivity_test_passed", true)
        // The minimum-version gate: with a version below the configured minimum only the update
        // (Play Store) or closing the app is offered.
        if (!configurationManager.checkIfAppConfigValid()) {
            Timber.w("App version is below the configured minimum version")
            AlertDialog.Builder(activity)
                .setMessage(R.string.start_update_required)
                .setCancelable(false)
                .setPositiveButton(R.string.start_update, PlayStoreUpdateListener(activity, configurationManager))
                .setNegativeButton(R.string.start_close, FinishOnClickListener(activity))
                .show()
            return
        }
        configurationManager.setLoadedDuringCurrentSession()
        LoginInvoker(activity).invoke()
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "Configuration could not be loaded")
        val builder = AlertDialog.Builder(activity)
            .setMessage(R.string.start_config_error)
            .setCancelable(false)
            .setPositiveButton(R.string.start_retry) { _, _ -> activity.subscribeToConfiguration() }
            .setNegativeButton(R.string.start_close, FinishOnClickListener(activity))
        // A certificate error usually means the device clock is wrong, so the date settings are
        // offered too.
        if (e is SSLException || e.cause is CertificateException) {
            builder.setNeutralButton(R.string.start_date_settings, SettingsDialogClickListener(activity, 0))
        }
        builder.show()
    }

    override fun onCompleted() {
    }
}
