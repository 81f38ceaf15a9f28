package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.appui.model.ViewModelCard
import logging.Logger2

private class CardSuccessHandler(private val activity: AppUiActivity) : (ViewModelCard) -> Unit {
    override fun invoke(card: ViewModelCard) {
        Logger2.debug("getCardForService() onSuccess() %s", card)
        // A card without a pointer is only logged and nothing is opened.
        card.pointer?.let { pointer ->
            activity.openPointer(pointer, card, card.title)
        }
    }
}
