/*
 * Groups the API service, the UI service and the user update states. userUpdates is read from
 * userUpdateStates once, when the holder is constructed.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.user.UserUpdateStates

internal class ServiceHolder(
        val areenaApiService: AreenaApiService,
        val appUiService: AppUiService,
        val userUpdateStates: UserUpdateStates,
) {
    val userUpdates = userUpdateStates.userUpdates
}
