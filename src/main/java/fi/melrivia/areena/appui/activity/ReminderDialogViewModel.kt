package fi.melrivia.areena.appui.activity

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.model.ViewModelCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the reminder time dialog of the main screen: the card a reminder is being set for and
 * whether the dialog is shown.
 */
class ReminderDialogViewModel : ViewModel() {
    val selectedCardState = MutableStateFlow<ViewModelCard?>(null)
    val selectedCard: StateFlow<ViewModelCard?> = selectedCardState.asStateFlow()

    val dialogVisibleState = MutableStateFlow(false)
    val dialogVisible: StateFlow<Boolean> = dialogVisibleState.asStateFlow()

    fun dismissDialog() {
        dialogVisibleState.value = false
    }
}
