/*
 * Runs logout when the confirmation dialog's button is clicked. Device unregistration and the
 * backend logout call run together, and local sign-out follows only when both have completed.
 * Unregistration failures are swallowed, while a logout failure reaches the dialog's listener
 * through LogoutErrorHandler.
 */
package fi.melrivia.areena.service

import android.content.DialogInterface
import fi.melrivia.areena.apiservices.service.UnitResultFunction
import fi.melrivia.areena.appui.fragment.DialogAction
import fi.melrivia.areena.util.AppUtils
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class LogoutClickListener constructor(private val owner: AreenaLoginService, val listener: DialogAction) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, onClickId: Int) {
        // Read before any request starts, so LogoutAction gets the token that was current at click
        // time.
        val loginToken = owner.loginToken
        val uiService = owner.uiService
        // When skipGcmRegistration is set, Observable.empty() takes its place and completes at
        // once, so only the logout call decides the outcome.
        val unregisterOperation = if (uiService.skipGcmRegistration) Observable.empty() else uiService.createAppUiApi().unregisterDevice(AppUtils.instance.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // onErrorReturn replaces an unregister error with a value, so this stream completes
        // instead of failing the merge.
        val ignoreLogoutBackendErrors = unregisterOperation.onErrorReturn(EmptyAction.EMPTY_ERROR).toCompletable()
        val logoutOperation = owner.loginApiService.createApi().logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(UnitResultFunction).toCompletable()
        // merge completes only after both completables complete. An error from the logout call
        // ends it, runs LogoutErrorHandler and skips LogoutAction.
        Completable.merge(ignoreLogoutBackendErrors, logoutOperation)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(LogoutErrorHandler(listener))
                .doOnCompleted(LogoutAction(owner, loginToken))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultCallback(listener), { error -> LogoutErrorReporter(error) })

    }
}
