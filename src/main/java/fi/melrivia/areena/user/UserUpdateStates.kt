/*
 * Records when the user's data, favourites and operations were last updated, each setter
 * defaulting to the current time from Utils, and one injected instance shares these timestamps.
 */
package fi.melrivia.areena.user

import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
class UserUpdateStates @Inject constructor() {

    var favoriteLastUpdated: DateTime? = null
        private set
    var lastUpdated: DateTime? = null
        private set
    var operationLastUpdated: DateTime? = null

    fun onOperationUpdated(updated: DateTime = Utils.currentTime) {
        operationLastUpdated = updated
    }

    /**
     * The latest favourite change as a flow, for observers such as the car browse tree.
     */
    val userUpdates = kotlinx.coroutines.flow.MutableStateFlow<DateTime?>(null)

    /**
     * Of the three update methods, only this one also emits to userUpdates, so the field and the
     * flow hold the same timestamp.
     */
    fun onFavoriteUpdated(updated: DateTime = Utils.currentTime) {
        favoriteLastUpdated = updated
        userUpdates.value = updated
    }

    fun onUpdated(updated: DateTime = Utils.currentTime) {
        lastUpdated = updated
    }
}
