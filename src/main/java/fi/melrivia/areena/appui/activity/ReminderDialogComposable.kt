/*
 * Draws a selection dialog for setting a reminder on one card, built from the given pairs. Picking
 * an entry sends its value, together with the card, to the activity's reminder toggle. Closing the
 * dialog calls dismissDialog on the activity's reminder dialog view model.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.composables.SelectionDialog

internal class ReminderDialogComposable(
    private val activity: AppUiActivity,
    private val selections: ArrayList<Pair<Int, Int>>,
    private val reminderCard: ViewModelCard
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        val viewModel = activity.reminderDialogViewModel
        SelectionDialog(
            title = stringResource(R.string.reminder_set_reminder),
            onClose = viewModel::dismissDialog,
            selections = selections,
            onSelect = { ind -> activity.toggleReminder(reminderCard, ind) }
        )
    }
}
