package fi.melrivia.areena.ui.activity

/**
 * Logs the user in.
 *
 * NOTE: after login execution will switch to [fi.melrivia.areena.ui.activity.LoginSubscriber] object
 * and continue on from there
 */
class LoginInvoker(
    private val activity: AbstractSplashActivity
) : () -> Unit {

    /**
     * Results go to a new LoginSubscriber. The returned subscription is not kept.
     */
    override fun invoke() {
        activity.splashViewModel.loginService.verifyLogin()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(LoginSubscriber(activity))
    }
}
