/*
 * Handles the verifyLogin result: success goes to loginSilently, and failure opens the main
 * activity in a new task when force login is enabled, or otherwise also falls back to
 * loginSilently.
 */
package fi.melrivia.areena.ui.activity

import android.content.Intent
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.util.BaseSubscriber

class LoginSubscriber(
    private val activity: AbstractSplashActivity
) : BaseSubscriber<LoginResponse>("SplashLogin") {

    override fun onSuccess(loginResponse: LoginResponse) {
        timber.log.Timber.i("SplashLogin Logged in %s", loginResponse)
        activity.loginSilently()
    }

    override fun onFailure(e: Throwable) {
        timber.log.Timber.d("SplashLogin Login error, starting app anyway")
        with(activity) {
            if (featureFlagEnabled) {
                val mainActivityClass = this.mainActivityClass
                // Unlike startMainActivity, this builds a fresh intent, so launch extras are not
                // passed on.
                val intent = Intent(this, mainActivityClass).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                finish()
            } else {
                loginSilently()
            }
        }
    }
}
