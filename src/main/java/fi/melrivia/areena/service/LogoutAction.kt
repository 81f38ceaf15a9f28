/*
 * Finishes a logout locally after the backend calls complete: it empties the history state, starts
 * cleanup for the old token in the background, posts a LogoutEvent and sets the login state.
 */
package fi.melrivia.areena.service

import events.LogoutEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.functions.Action0

internal class LogoutAction(
        private val owner: AreenaLoginService,
        val logoutUserToken: String
) : Action0 {
    override fun call() {
        owner.historyService.historySubject.onNext(emptyMap())
        owner.historyService.userUpdateStates.clear()

        timber.log.Timber.d("LOGIN: clearing loginResponse")

        // call returns without waiting for this coroutine, which is not tied to any lifecycle.
        GlobalScope.launch {
            LogoutCurrentUserCoroutine(owner, logoutUserToken).run()
        }

        owner.eventBus.post(LogoutEvent())


        // LOGGED_IN is chosen when the user manager still holds a user value, and LOGGED_OUT when
        // it holds null.
        val nextState: AreenaLoginService.LoginState =
                if (owner.userManager.userUpdates.value != null) AreenaLoginService.LoginState.LOGGED_IN else AreenaLoginService.LoginState.LOGGED_OUT
        owner.setLoginState(nextState)
    }
}
