/*
 * Shows the children of an AppUiView as a bottom-sheet list of selectable cards and remembers
 * which child the user picks. onAttach injects the selector, and onCreate reads the title and the
 * view from the arguments. createContent asks the selector for a saved child id under the view's
 * persistent key and falls back to the first child's id. A tap on a card reaches onSelected, which
 * saves that child's persistent state, passes the child to onSelectedListener and dismisses the
 * sheet.
 */
package fi.melrivia.areena.ui.persistentchilddialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.appui.PersistentStateAppUiSelector
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment
import javax.inject.Inject

class PersistentChildAppUiViewDialogModal : AbstractBottomSheetDialogFragment(),
    SimpleCardListAdapter.Listener {

    @Inject
    lateinit var persistentStateAppUiSelector: PersistentStateAppUiSelector
    private var argTitle: String? = null
    private var appUiView: AppUiView? = null
    var onSelectedListener: ((AppUiView) -> Unit)? = null

    /**
     * Injects persistentStateAppUiSelector, which createContent reads from and onSelected writes
     * to.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one that is not an AppUiView, leaves appUiView null, and the list
        // is then built from null data.
        appUiView = arguments?.getSerializable(ARG_APP_UI_VIEW) as? AppUiView
        argTitle = arguments?.getString(ARG_TITLE)
    }

    override val title: String get() {
        return argTitle.orEmpty()
    }

    override fun createContent(): Fragment {
        val item = appUiView
        val key = item?.persistentState?.key
        // Check if we already have a saved selection
        var selectedItemId = persistentStateAppUiSelector.getSelectedPersistentState(key)

        // Otherwise just default to the first item
        if (selectedItemId == null) {
            // Example: with no saved id and children with ids "a" and "b", this gives "a", so only
            // the first card starts selected. If the result is still null, any child without
            // persistentState matches it, because null == null.
            selectedItemId = appUiView?.children?.firstOrNull()?.persistentState?.id
        }

        val data = appUiView?.children?.map {
            SimpleCardListAdapter.Item(
                it.title,
                it.persistentState?.id == selectedItemId
            )
        }

        val cardsFragment = SimpleCardListFragment.newInstance(data)
        // Taps come back to onSelected by position, which equals the index in children because the
        // map keeps one item per child in order.
        cardsFragment.adapter.listener = this
        return cardsFragment
    }

    /**
     * An out-of-range position saves and reports nothing, but the sheet still closes.
     */
    override fun onSelected(position: Int) {
        // Save and report the chosen child, if there is one at this position
        appUiView?.children?.getOrNull(position)
            ?.let { card ->
                persistentStateAppUiSelector.saveSelectedPersistentState(card.persistentState)

                onSelectedListener?.invoke(card)
            }

        // Close modal in any case
        dismiss()
    }

    companion object {

        const val TAG = "PersistentChildAppUiViewDialogModal"

        private const val ARG_TITLE = "arg_title"
        private const val ARG_APP_UI_VIEW = "arg_app_ui_view"

        @JvmStatic
        fun newInstance(title: String, appUiView: AppUiView): PersistentChildAppUiViewDialogModal {
            return PersistentChildAppUiViewDialogModal().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_APP_UI_VIEW to appUiView
                )
            }
        }

        @JvmStatic
        fun show(
            fm: FragmentManager,
            title: String,
            appUiView: AppUiView,
            listener: ((AppUiView) -> Unit)? = null
        ) {
            val dialog = newInstance(title, appUiView)
            // The listener is held only in this field, not in the arguments bundle.
            dialog.onSelectedListener = listener
            dialog.show(fm, TAG)
        }
    }
}
