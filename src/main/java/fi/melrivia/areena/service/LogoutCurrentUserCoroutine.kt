/*
 * Clears all saved playback positions first, then calls onUserLogout with the given token.
 */
package fi.melrivia.areena.service

class LogoutCurrentUserCoroutine(private val owner: AreenaLoginService,
                                 private val logoutUserToken: String?
) {
    suspend fun run() {
        owner.historyService.positionDao.clearAll()
        owner.userManager.onUserLogout(logoutUserToken)
    }
}
