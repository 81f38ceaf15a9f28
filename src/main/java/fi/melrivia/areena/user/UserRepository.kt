/*
 * Inserts or replaces a user, matched by userId, in the list held by PreferencesProvider. It reads
 * the current list once, builds a new list, and writes it back through defaultState and
 * migrateUsers. upsertUser does not switch threads itself; callers such as UserManager run it on
 * ioDispatcher.
 */
package fi.melrivia.areena.user

import fi.melrivia.areena.preferences.PreferencesProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import fi.melrivia.areena.model.UserEntity

class UserRepository(
    val preferencesManager: PreferencesProvider,
) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun upsertUser(user: UserEntity) {
        val userEntityList: List<UserEntity> = preferencesManager.preferencesFlow.first()
        val newUserList: List<UserEntity> =
            if (userEntityList.any { userEntity -> userEntity.userId == user.userId }) {
                userEntityList.map { userEntity ->
                    if (userEntity.userId == user.userId) {
                        user
                    } else {
                        userEntity
                    }
                }
            } else {
                userEntityList.toMutableList().apply {
                    add(0, user)
                }
            }
        preferencesManager.userPreferences.run {
            defaultState.value = newUserList
            migrateUsers(newUserList)
        }
    }
}
