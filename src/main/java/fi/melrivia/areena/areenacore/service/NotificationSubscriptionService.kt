/*
 * Wraps notification subscription reads, creation and removal through appUiService. Creating and
 * removing signal userUpdateStates.onUpdated at call time, before the returned Observable is
 * subscribed.
 */
package fi.melrivia.areena.areenacore.service

import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.user.UserUpdateStates
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class NotificationSubscriptionService @Inject constructor(
		private val appUiService: AppUiService,
		private val userUpdateStates: UserUpdateStates
) {

	fun getNotificationSubscription(id: String): Observable<ViewModelCard?> {
		// Emits only the first card of the response data, or null when it is null or empty.
		return appUiService.getUserNotificationSubscription(id).map { response -> response.data?.firstOrNull() }
	}

	fun createNotificationSubscription(id: String): Observable<ViewModelCard?> {
		userUpdateStates.onUpdated()
		return appUiService.subscribeToNotifications(id).map { response -> response.data }
	}

	fun removeNotificationSubscription(id: String): Observable<Boolean?> {
		userUpdateStates.onUpdated()
		// There is no blank-id check here, each response maps to true, and errors propagate
		// uncaught.
		return appUiService.unSubscribeFromNotifications(id).map { true }
	}
}
