/*
 * Handles the favorite patch result: logs the card id and runs the optional onVisited hook,
 * whatever the success value is.
 */
package fi.melrivia.areena.util

class PatchFavoriteCallback(private val cardId: String, private val onVisited: (() -> Unit)?) : Function1<Boolean?, Unit> {
    override fun invoke(success: Boolean?) {
        timber.log.Timber.d("Patch favorite visited $cardId successfully")
        onVisited?.invoke()
    }
}
