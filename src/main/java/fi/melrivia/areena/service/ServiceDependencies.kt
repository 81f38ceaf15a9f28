/*
 * Bundles the app UI service and user update states into one value.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.user.UserUpdateStates

class ServiceDependencies(
        val appUiService: AppUiService,
        val userUpdateStates: UserUpdateStates
)
