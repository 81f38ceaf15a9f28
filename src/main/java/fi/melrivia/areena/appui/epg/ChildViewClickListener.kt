/*
 * Opens the station chooser dialog for a guide tab and passes the tab's own view to the dialog as
 * its argument.
 */
package fi.melrivia.areena.appui.epg

import android.view.View
import androidx.core.os.bundleOf
import com.yle.webtv.R
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildAppUiViewDialogModal
import fi.melrivia.areena.appui.model.AppUiView

class ChildViewClickListener(
    private val appUiView: AppUiView?,
    private val adapter: EpgTabAdapter,
    private val child: AppUiView
) : View.OnClickListener {

    override fun onClick(v: View) {
        val parent = adapter
        val child = child

        // Only a tab with a stored child selection opens the dialog. Once a view is picked, the
        // adapter rebuilds its tabs so the tab title and image follow the new choice.
        if (appUiView != null) {
            val title = parent.appContext.getString(R.string.choose_station)
            val onViewSelected: (AppUiView) -> Unit = { parent.refreshTabs() }
            val fragmentManager = parent.fragmentManager
            val dialog = PersistentChildAppUiViewDialogModal()
            dialog.arguments = bundleOf("arg_title" to title, "arg_app_ui_view" to child)
            dialog.onViewSelected = onViewSelected
            dialog.show(fragmentManager, "PersistentChildAppUiViewDialogModal")
        }
    }
}
