/*
 * Wraps the user's favorite operations: reads, adds and removes go through appUiService, and visit
 * marking goes through areenaApiService. Each mutating method signals userUpdateStates when it is
 * called, not when the returned Observable completes, so listeners are notified even if the
 * request later fails or is never subscribed.
 */
package fi.melrivia.areena.areenacore.service

import android.text.TextUtils
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.user.UserUpdateStates
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class FavoritesService @Inject constructor(
		private val areenaApiService: AreenaApiService,
		private val appUiService: AppUiService,
		private val userUpdateStates: UserUpdateStates
) {

	fun getFavorite(id: String): Observable<ViewModelCard?> {
		// Emits only the first card of the response data, or null when data is null or empty.
		return appUiService.getUserFavorite(id).map { response -> response.data?.firstOrNull() }
	}

	fun addFavorite(id: String): Observable<ViewModelCard?> {
		userUpdateStates.onUpdated()
		userUpdateStates.onFavoriteUpdated()
		return appUiService.addUserFavorite(id).map { response -> response.data }
	}

	fun removeFavorite(profileItemId: String): Observable<Boolean> {
		// A blank id emits false without signalling updates or calling the service.
		return if (!TextUtils.isEmpty(profileItemId)) {
			userUpdateStates.onUpdated()
			userUpdateStates.onFavoriteUpdated()
			// Each emitted response maps to true; request errors still propagate.
			appUiService.removeUserFavorite(profileItemId).map { true }
		} else { // If is null or empty
			Observable.just(false)
		}
	}

	fun patchFavoriteVisited(seriesId: String): Observable<Boolean?> {
		userUpdateStates.onUpdated()

		// Request errors become false instead of an error, and only onUpdated is signalled here,
		// not onFavoriteUpdated.
		return areenaApiService.patchFavoriteVisited(seriesId)
				.flatMap { _ ->
					Observable.just(true)
				}.onErrorReturn { _ ->
					false
				}
    }
}
