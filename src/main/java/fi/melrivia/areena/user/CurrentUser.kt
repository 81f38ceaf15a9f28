/*
 * Exposes the logged-in state held by UserManager, both as one-off reads of the current StateFlow
 * value and as flows for observers. The user index flow combines the stored user list with the
 * login state. The logged-in flow maps each login response to a presence flag through a
 * hand-written Flow and FlowCollector pair, then drops repeats. No login state is kept here; every
 * read goes through UserManager.user.
 */
package fi.melrivia.areena.user

import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.util.RecCookieManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import fi.melrivia.areena.model.UserEntity

class CurrentUser(
    private val userManager: UserManager,
    private val cookieUtils: RecCookieManager? = null,
) {

    val loginResponseFlow: StateFlow<LoginResponse?> = userManager.user

    // Index of the logged-in user among the stored users, or -1 if not stored.
    val userIndex: Flow<Int> =
        combine(
            userManager.userRepository.preferencesManager.preferencesFlow,
            loginResponseFlow,
        ) { users: List<UserEntity>, user: LoginResponse? ->
            users.indexOfFirst { it.userId == user?.userId }
        }

    /**
     * The property getter and the isLoggedIn() function would both compile to isLoggedIn() on the
     * JVM, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("isLoggedInFlow")
    val isLoggedIn: Flow<Boolean> = MappedUserFlow(loginResponseFlow).distinctUntilChanged()

    /**
     * Reads the same non-null check as hasUser(), taken from UserManager's mutable state.
     */
    fun isLoggedIn(): Boolean =
        userManager.isLoggedIn

    val userId: String?
        get() = userManager.user.value?.userId

    /**
     * The session key the analytics labels carry (yle_sk) is the logged-in user's id.
     */
    val userSk: String?
        get() = userId

    fun hasUser(): Boolean =
        userManager.user.value != null

    /**
     * False both when no user is logged in and when the response says so.
     */
    fun isResidenceInFinland(): Boolean =
        userManager.user.value?.residenceInFinland ?: false

    // Emits whether a login response is present.
    private class MappedUserFlowCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<LoginResponse?> {
        override suspend fun emit(value: LoginResponse?) {
            downstream.emit(value != null)
        }
    }

    /**
     * Every collect call wraps that caller's collector and starts its own collection of the
     * source.
     */
    private class MappedUserFlow(
        private val source: Flow<LoginResponse?>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(MappedUserFlowCollector(collector))
        }
    }
}
