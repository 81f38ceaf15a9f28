/*
 * Holds the logged-in user as a StateFlow and keeps a persisted user list in step with it.
 * updateLoginResponse sets the state synchronously, then launches a coroutine that works under a
 * mutex. On login it upserts the user with the login cookie as token; on logout it removes the
 * entries stored under the cookie saved at login. Both paths switch to Main to notify
 * UserUpdateStates and set the state, then do storage work on the repository's IO dispatcher,
 * logging and swallowing exceptions. userSessionCookie is the shared state that links a login to
 * its later logout.
 */
package fi.melrivia.areena.user

import fi.melrivia.areena.model.LoginResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import fi.melrivia.areena.model.UserEntity
import fi.melrivia.areena.util.CookieUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
class UserManager(
    private val userUpdateStates: UserUpdateStates,
    val userRepository: UserRepository,
) {

    private val mutableUser: MutableStateFlow<LoginResponse?> =
        MutableStateFlow(null)
    val user: StateFlow<LoginResponse?> =
        mutableUser.asStateFlow()

    val isLoggedIn: Boolean
        get() = mutableUser.value != null

    /** The login cookie the current user was stored under (the server's logout expires the cookie itself). */
    private var userSessionCookie = ""

    /** Runs the login and logout updates one at a time, in the order they were requested. */
    private val updateMutex = Mutex()

    /**
     * Sets the logged-in user (null when logged out) at once, so the caller reads the new state
     * straight after, and stores it under the current login cookie (or drops the one stored at login).
     */
    fun updateLoginResponse(response: LoginResponse?) {
        // Captured before the overwrite, so the coroutine can tell a real logout from a
        // null-to-null update, which does nothing.
        val previousUser = mutableUser.value
        // On logout the cookie saved at login is used, because stored entries are matched by that
        // token.
        val sessionCookie = if (response != null) CookieUtils.getYleLoginCookieValueSafe() else userSessionCookie
        userSessionCookie = if (response != null) sessionCookie else ""
        mutableUser.value = response
        // UNDISPATCHED runs the block on the caller's thread up to its first suspension, so each
        // call reaches the lock in call order. GlobalScope keeps the work from being cancelled
        // along with a caller's scope.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            updateMutex.withLock {
                if (response != null) {
                    onUserLogin(response, sessionCookie)
                } else if (previousUser != null) {
                    onUserLogout(sessionCookie)
                }
            }
        }
    }

    suspend fun onUserLogin(user: LoginResponse, sessionCookie: String) {
        // Setting the value here, as well as in updateLoginResponse, means a direct call to this
        // public function also changes the state.
        withContext(Dispatchers.Main) {
            userUpdateStates.onUpdated()
            mutableUser.value = user
        }
        // A storage failure is only logged at debug level, so the in-memory login stays in place.
        try {
            withContext(userRepository.ioDispatcher) {
                userRepository.upsertUser(
                    UserEntity(
                        userId = user.userId,
                        nick = user.nick,
                        latestTermsOfServiceAccepted = user.latestTermsOfServiceAccepted,
                        initials = user.initials,
                        username = user.username,
                        residenceInFinland = user.residenceInFinland,
                        token = sessionCookie,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.d(e, "User upsert failed")
        }
    }

    suspend fun onUserLogout(sessionCookie: String) {
        withContext(Dispatchers.Main) {
            userUpdateStates.onUpdated()
            mutableUser.value = null
        }
        try {
            withContext(userRepository.ioDispatcher) {
                // first() takes a single snapshot of the stored list.
                val userEntityList = userRepository.preferencesManager.preferencesFlow.first()
                // Drops every entry holding the cookie: stored tokens [a, b, a] with cookie a
                // leave [b].
                val updatedUserList = userEntityList.filter { userEntity ->
                    userEntity.token != sessionCookie
                }
                userRepository.preferencesManager.userPreferences.run {
                    defaultState.value = updatedUserList
                    migrateUsers(updatedUserList)
                }
            }
        } catch (e: Exception) {
            Timber.d(e, "User logout failed")
        }
    }
}
