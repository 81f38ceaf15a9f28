/*
 * Lets the user pick one child of an AppUiView and keeps the choice in AppUiStateStore. onCreate
 * reads the view and title from arguments. createContentFragment marks the stored child, or else
 * the first, as selected. A click saves that child's persistent state, calls onAppUiViewSelected
 * and dismisses the dialog.
 */
package app.cards

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import fi.melrivia.areena.appui.AppUiStateStore
import fi.melrivia.areena.appui.model.AppUiView
import javax.inject.Inject

class PersistentChildAppUiViewDialog : AppUiViewDialogBase(), CardsAdapter.ItemClickListener {

    @Inject
    lateinit var persistentStateAppUiSelector: AppUiStateStore

    var appUiView: AppUiView? = null
    var onAppUiViewSelected: ((AppUiView) -> Unit)? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUiView = arguments?.let {
            // From API 33 the typed getSerializable overload is used; older releases take the
            // untyped call with a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("arg_app_ui_view", AppUiView::class.java)
            } else {
                it.getSerializable("arg_app_ui_view") as AppUiView?
            }
        }
        title = arguments?.getString("arg_title")
    }

    override fun createContentFragment(): Fragment {
        val view = appUiView
        val currentStoreId = persistentStateAppUiSelector.readStoredId(view?.persistentState?.key)
        val defaultId = view?.children?.firstOrNull()?.persistentState?.id

        // With child ids a, b, c and nothing stored, the result is a and only the first card is
        // selected. If both ids are null, every child whose id is null matches.
        val selectedId = currentStoreId ?: defaultId
        val items = view?.children?.map {
            CardsAdapter.Item(it.title, it.persistentState?.id == selectedId)
        }

        return CardsDialogFragment().apply {
            this.items = items ?: emptyList()
            adapter.itemClickListener = this@PersistentChildAppUiViewDialog
        }
    }

    override fun onItemClick (position: Int) {
        // Positions line up with children because items were mapped in the same order. An
        // out-of-range position saves nothing, but the dialog is still dismissed.
        appUiView?.children?.getOrNull(position)?.let { selectedAppUiView ->
            persistentStateAppUiSelector.saveState(selectedAppUiView.persistentState)
            onAppUiViewSelected?.invoke(selectedAppUiView)
        }
        this.dismiss()
    }

    override fun getTitle() = title ?: ""
}
