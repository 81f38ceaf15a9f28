package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle

import app.ui.binding.AppUiRecyclerFilterBinding

import com.yle.webtv.R

import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.ui.RecyclerInitializer

import javax.inject.Inject

/**
 * A page of lists: the inner lists of one App UI view (or of the view a menu child points to),
 * paged and refreshed by a RecyclerInitializer. Child fragments opened from it go into its
 * container (R.id.package_content).
 */
class AppUiListChildFragment : ChildInjectedFragment(), ToolbarContainer {

    @Inject
    @JvmField
    var controlManager: ControlManager? = null

    var binding: AppUiRecyclerFilterBinding? = null
        private set

    var recyclerInitializer: RecyclerInitializer? = null
        private set

    private var appUiView: AppUiView? = null
    private var menuChild: AppUiMenuChild? = null
    private var withHeaders = false
    private var gridLayout = false
    private var sendTabAnalytics = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            appUiView = it.getSerializable(ARG_APP_UI_VIEW) as? AppUiView
            menuChild = it.getSerializable(ARG_MENU_CHILD) as? AppUiMenuChild
            withHeaders = it.getBoolean(ARG_WITH_HEADERS)
            gridLayout = it.getBoolean(ARG_GRID_LAYOUT)
            sendTabAnalytics = it.getBoolean(ARG_SEND_TAB_ANALYTICS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AppUiRecyclerFilterBinding = DataBindingUtil.inflate(inflater, R.layout.app_ui_recycler, container, false)
        binding.setFilter(appUiView?.title ?: menuChild?.title)
        binding.swipeRefresh.setOnRefreshListener {
            // Pull to refresh reloads the lists from their first pages (the old cards stay until the new ones arrive).
            recyclerInitializer?.contentPresenter?.swipeRefresh()
            binding.swipeRefresh.isRefreshing = false
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerInitializer = RecyclerInitializer(binding!!.recyclerView, viewLifecycleOwner, null)
        bindContent(sendTabAnalytics)
    }

    override fun onResume() {
        // The activity calls this on the resumed tab itself when it removes the last child shown over it (before that
        // removal is committed): the tab is on top again.
        val revealed = lifecycle.currentState == Lifecycle.State.RESUMED
        super.onResume()
        // A bottom tab sets the app bar when it is shown with no child over it.
        if (!isHidden && (revealed || childFragmentManager.fragments.isEmpty())) {
            updateToolbar()
        }
        // Revealed, its lists load again what changed while it was covered (a favourite removed on a details page).
        if (revealed) recyclerInitializer?.onResume()
    }

    /**
     * A bottom tab shows the app bar of the main screen: its title and the profile button; the landing tab is the front
     * page, with the search field (as the activity's own default app bar).
     */
    override fun updateToolbar() {
        val child = menuChild ?: return
        val event = ToolbarChangedEvent().apply {
            title = child.title
            isFrontPage = child.tag == "landing"
            homeButtonState = ToolbarChangedEvent.HOME_BUTTON_STATE_PROFILE
            showSearchView = isFrontPage
        }
        val listener = activity as? ToolbarChangedEvent.ToolbarChangedEventListener
        if (listener != null) listener.onToolbarEventChanged(event) else bus.post(event)
    }

    override fun onDestroyView() {
        recyclerInitializer = null
        binding = null
        super.onDestroyView()
    }

    private fun bindContent(refresh: Boolean) {
        val initializer = recyclerInitializer ?: return
        val view = appUiView
        val child = menuChild
        if (view != null) {
            initializer.bindTab(view, withHeaders, gridLayout, initializer.selectedFilter, refresh)
        } else if (child != null) {
            initializer.appUiMenuChild = child
            initializer.loadMenuChild()
        }
    }

    /**
     * Stops the timers and the loading of this page while another page is shown.
     */
    fun setContentLoaderPaused() {
        recyclerInitializer?.onPause()
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    companion object {
        private const val ARG_APP_UI_VIEW = "arg_app_ui_view"
        private const val ARG_MENU_CHILD = "arg_menu_child"
        private const val ARG_WITH_HEADERS = "arg_with_headers"
        private const val ARG_GRID_LAYOUT = "arg_grid_layout"
        private const val ARG_SEND_TAB_ANALYTICS = "arg_send_tab_analytics"

        /**
         * sendTabAnalytics is true where no parent pager reports the page view of this page.
         */
        fun newInstance(
            appUiView: AppUiView,
            withHeaders: Boolean,
            gridLayout: Boolean,
            sendTabAnalytics: Boolean
        ): AppUiListChildFragment {
            return AppUiListChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_APP_UI_VIEW, appUiView)
                    putBoolean(ARG_WITH_HEADERS, withHeaders)
                    putBoolean(ARG_GRID_LAYOUT, gridLayout)
                    putBoolean(ARG_SEND_TAB_ANALYTICS, sendTabAnalytics)
                }
            }
        }

        /**
         * A bottom tab: the lists of the view the menu child points to.
         */
        fun newInstance(menuChild: AppUiMenuChild): AppUiListChildFragment {
            return AppUiListChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MENU_CHILD, menuChild)
                    putBoolean(ARG_WITH_HEADERS, true)
                    putBoolean(ARG_GRID_LAYOUT, true)
                    putBoolean(ARG_SEND_TAB_ANALYTICS, true)
                }
            }
        }
    }
}
