/*
 * Logs a fetched card and, only if it has a pointer, passes the pointer, the card and its title to
 * the activity.
 */
package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.appui.model.ViewModelCard
import timber.log.Timber
private class CardSuccessHandler(private val activity: AppUiActivity) : (ViewModelCard) -> Unit {
    override fun invoke(card: ViewModelCard) {
        Timber.d("getCardForService() onSuccess() %s", card)
        card.pointer?.let { pointer ->
            activity.handlePointer(pointer, card, card.title)
        }
    }
}
