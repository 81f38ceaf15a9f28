/*
 * Gives an app UI fragment the current login state and a way to load a page of views.
 * getAppUiViewFromPointer builds the URL from the pointer through the repository. It passes the
 * pointer's query map and whether the pointer needs yle-api authentication, and runs the request
 * on the io scheduler.
 */
package fi.melrivia.areena.viewmodels

import androidx.lifecycle.ViewModel
import app.appui.Page
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AnalyticsHelper
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AppUiFragmentViewModel(
    currentUser: CurrentUser,
    private val loginService: AbstractLoginService,
    contextualService: ContextualService,
    private val appUiRepository: AppUiRepository,
    val bus: RxBus,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Read from currentUser once, when the view model is created.
     */
    val loggedInState = currentUser.isLoggedIn

    /**
     * Loads the view the pointer points to, delivered on the main thread.
     */
    fun getAppUiViewFromPointer(pointer: AppUiPointer): Observable<Page<AppUiView>> =
        appUiRepository.appUiApi.service
            .getView(appUiRepository.buildUrl(pointer), pointer.queryMap, pointer.isAuthenticationRequired("yle-api"), null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
