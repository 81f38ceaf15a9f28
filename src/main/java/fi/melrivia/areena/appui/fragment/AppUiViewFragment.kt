/*
 * Loads one app UI view for the pointer passed in the arguments and shows its filtered children as
 * pages of a ViewPager, with tabs either from the hosting activity or from the fragment's own
 * layout. initializeUI or updateToolbar starts a view-model subscription, and its first page
 * becomes appUiView. That page then sends a toolbar event and builds the pager adapter in
 * showContent. The loaded appUiView is written to saved state so updateToolbar can reuse it
 * instead of fetching again. The subscription is cancelled in onStop and the view references are
 * cleared in onDestroyView, so showContent and the error handler reach views through the nullable
 * _binding.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.appui.fragment.adapter.AppUiViewFragmentAdapter
import fi.melrivia.areena.appui.fragment.adapter.BadgeAppUiViewFragmentAdapter
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.PackageAppUiPointer
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage
import app.appui.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.interfaces.ICustomStackFragment
import app.ui.binding.TabbedContentBinding
import androidx.databinding.DataBindingUtil
import com.yle.webtv.R
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.util.ColorUtils
import fi.melrivia.areena.util.HttpClientErrorResponseException
import fi.melrivia.areena.util.SimpleObserver
import fi.melrivia.areena.util.Utils


import rx.Subscription

import timber.log.Timber

class AppUiViewFragment : AppUiFragment(), AppUiViewFragmentAdapter.Listener, ToolbarContainer,
    ICustomStackFragment {

    private var _binding: TabbedContentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that can run after the
     * view is gone uses _binding instead.
     */
    private val binding get() = _binding!!

    private var adapter: AppUiViewFragmentAdapter? = null
    private var appUiPointer: AppUiPointer? = null
    private var appUiView: AppUiView? = null
    private var contentSubscription: Subscription? = null
    private var useActivityTabs = false
    private var activityTabs: CustomTabLayout? = null

    /**
     * -1 means no tab has been chosen yet, and showContent then falls back to the view's
     * selectedTabIndex; once set, it is kept across reloads, so the user's tab wins.
     */
    var currentTabIndex: Int = -1
        private set

    /**
     * The pages currently shown; replaced on every showContent and read by onPageSelected,
     * setTabIndex and useTabs.
     */
    private var appUiViews: List<AppUiView> = mutableListOf()

    private val mPageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A position past the list gives null, which skips analytics but still records the
                // index below.
                val appUiView = appUiViews.getOrNull(position)

                if (appUiView != null) {
                    appUiView.analytics?.let { analyticsHelper.sendAnalytics(it, true) }
                }

                currentTabIndex = position
            }
        }

    override fun handleInjection() {
        // Inject with dagger in fragment.
        val components = SharedComponentProvider.getAppComponent()
        components.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The type check guards the cast, so a missing or differently typed argument leaves
        // appUiPointer null and nothing is ever loaded.
        if (arguments?.getSerializable(ARG_SOURCE) is AppUiPointer) {
            appUiPointer = arguments?.getSerializable(ARG_SOURCE) as AppUiPointer
        }

        // restore, for example after screen rotation
        if (savedInstanceState != null) {
            // A missing saved value gives null, and updateToolbar then fetches the view again.
            appUiView = savedInstanceState.getSerializable(ARG_APP_UI_VIEW) as? AppUiView
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container:
    ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_ui_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.addOnPageChangeListener(mPageChangeListener)

        activity.let {
            if (it is AreenaBaseActivity) {
                // Activity tabs are only considered when the host is an AreenaBaseActivity that
                // reports tab support.
                useActivityTabs = it.hasTabsSupport()
                activityTabs = it.getTabs()
            }
        }

        // Must run after the activity check above, because it overrides useActivityTabs.
        val forceInternalTabs = arguments?.getBoolean(ARG_FORCE_INTERNAL_TABS, false) ?: false
        if (forceInternalTabs) {
            useActivityTabs = false
        }
    }

    override fun onResume() {
        super.onResume()

        // The adapter keeps the null listener set in onStop while this fragment is not in the
        // current stack.
        if (isNotInCurrentStack) {
            return
        }

        adapter?.setListenerFunc(this)
        adapter?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // save state, for example to survive screen rotation
        // saves loaded appUiView, so it can be restored when coming back
        outState.putSerializable(ARG_APP_UI_VIEW, appUiView)

        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Cancelling here means a result that arrives while stopped is never delivered to
        // showContent.
        unsubscribeFromContent()

        adapter?.setListenerFunc(null)
        adapter?.onStop()

        super.onStop()
    }

    override fun onDestroyView() {
        // The activity's tabs outlive this view, so they are detached from this pager and hidden
        // before the pager goes away.
        if (useActivityTabs) {
            activityTabs?.apply {
                setupWithViewPager(null)
                visibility = View.GONE
                activityTabs = null
            }
        }

        binding.pager.removeOnPageChangeListener(mPageChangeListener)

        adapter = null
        appUiView = null
        _binding = null

        super.onDestroyView()
    }

    /**
     * Clearing the cached view and adapter makes showContent build a fresh adapter for the
     * reloaded data.
     */
    override fun initializeUI() {
        // reset state to be able to reload
        appUiView = null
        adapter = null

        // Local copy so the mutable property can be smart-cast to non-null.
        val appUiPointer = appUiPointer
        if (appUiPointer != null) {
            subscribeToContent(appUiPointer)
        }
    }

    /**
     * With a loaded view this sends the toolbar event; otherwise it starts loading, and onNext
     * calls back here once appUiView is set.
     */
    override fun updateToolbar() {
        val appUiView = appUiView
        val appUiPointer = appUiPointer

        if (appUiView != null) {
            val event = ToolbarChangedEvent().apply {
                title = appUiView.title
                homeButtonState = 2
            }

            // Only in the LastenAreena variant does the event carry the header, colour, images and
            // expanded state.
            if (Utils.isLastenAreena) {
                val headerColor: Int = ColorUtils.getHeaderColor(
                    appUiView.color,
                    resources
                )

                event.header = appUiView.header
                event.color = headerColor
                event.coverImage = appUiView.coverImage
                event.overlayLogoImage = appUiView.overlayLogoImage
                event.expanded = toolbarExpanded
            }

            val localActivity = activity
            // A listening activity gets the event directly, and the bus is used only as a
            // fallback.
            if (localActivity  is ToolbarChangedEvent.ToolbarChangedEventListener) {
                (localActivity as ToolbarChangedEvent.ToolbarChangedEventListener)
                    .onToolbarEventChanged(event)
            } else {
                bus.post(event)
            }
        } else if (appUiPointer != null) {
            subscribeToContent(appUiPointer)
        }
    }

    /**
     * The index is stored even when out of range, so showContent applies it once views arrive; the
     * view must exist because binding is read here.
     */
    fun setTabIndex(index: Int) {
        currentTabIndex = index

        // check if tab is valid
        if (index < appUiViews.size) {
            binding.pager.currentItem = index
        }
    }

    /**
     * The spinner is shown and any earlier load is cancelled first, so only the latest pointer's
     * result reaches onNext.
     */
    private fun subscribeToContent(pointer: AppUiPointer) {
        showLoadingSpinner()

        unsubscribeFromContent()

        Timber.d("subscribeToContent %s", pointer)

        contentSubscription =
            appUiFragmentViewModel
                .getAppUiViewFromPointer(pointer)
                .subscribe(object : SimpleObserver<Page<AppUiView>>() {
                    // If the page has null data, nothing is shown and the spinner stays visible.
                    override fun onNext(firstPage: Page<AppUiView>) {
                        appUiView = firstPage.data
                        appUiView?.let {
                            updateToolbar()
                            showContent(it)
                        }
                    }

                    override fun onError(errorPage: AppUiErrorPage) {
                        Timber.e("subscribeToContent() onError() %s", errorPage)
                        // Hides the spinner; with the container already hidden by
                        // showLoadingSpinner, the screen stays empty.
                        _binding?.content?.visibility = View.GONE

                        // if trying to get content of package and it fails
                        if (pointer is  PackageAppUiPointer) {
                            val error = HttpClientErrorResponseException(
                                errorPage.toString()
                            )
                            FirebaseCrashlytics.getInstance().recordException(error)
                            Utils.toastSomethingWentWrong()
                            activityBackPress()
                        }
                    }
                })
    }

    fun unsubscribeFromContent() {
        contentSubscription?.unsubscribe()
        contentSubscription = null
    }

    /**
     * From this method and showContent, content holds the loading state and container holds the
     * pager.
     */
    private fun showLoadingSpinner() {
        binding.container.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    private fun showContent(appUiView: AppUiView) {
        appUiViews = appUiView.childrenFiltered

        // The old adapter stops calling back before it is replaced.
        adapter?.setListenerFunc(null)
        // The adapter class named in the arguments needs a (FragmentManager, List) constructor;
        // any failure is logged and the code continues with the default below.
        if (arguments != null && requireArguments().containsKey(ARG_ADAPTER_CLASS)) {
            val adapterClass = requireArguments().getString(ARG_ADAPTER_CLASS)
            try {
                val cls = Class.forName(adapterClass!!)
                val constructor = cls.getConstructor(
                    FragmentManager::class.java,
                    MutableList::class.java
                )
                adapter = constructor.newInstance(
                    childFragmentManager,
                    appUiViews
                ) as AppUiViewFragmentAdapter
            } catch (e: Exception) {
                Timber.e("showContent: Adapter initialization failed, using default... ", e)
            }
        }

        // A BadgeAppUiViewFragmentAdapter is created only when no adapter exists at this point, so
        // an adapter kept from an earlier call stays in place.
        if (adapter == null) {
            adapter = BadgeAppUiViewFragmentAdapter(
                childFragmentManager,
                appUiViews
            )
        }

        adapter?.setListenerFunc(this)

        _binding?.pager?.adapter = adapter
        // Recorded before selection so the analytics step can tell whether a page change, and with
        // it onPageSelected, has already happened.
        val itemBeforeSelection = _binding?.pager?.currentItem ?: 0

        // Example: with 4 children, selectedTabIndex 2 and currentTabIndex -1, the pager goes to
        // 2; if setTabIndex stored 3 earlier, 3 is used instead.
        if (appUiView.selectedTabIndex < appUiViews.size || currentTabIndex >= 0) {
            _binding?.pager?.currentItem =
             if (currentTabIndex < 0) appUiView.selectedTabIndex else
                 currentTabIndex
        }

        // With zero or one child, the parent's analytics are sent; with more, the current child's
        // are sent.
        if (appUiView.childrenFiltered.size <= 1) {
            appUiView.analytics?.let { analyticsHelper.sendAnalytics(it, true) }
        } else {
            val index = _binding?.pager?.currentItem ?: 0
            val currentAppUi = appUiView.childrenFiltered.getOrNull(index)

            // A page change above already sent this child's analytics through onPageSelected.
            if (index == itemBeforeSelection) {
                currentAppUi?.analytics?.let { analyticsHelper.sendAnalytics(it) }
            }
        }

        // Tabs are set up only for two or more pages; a single page leaves the tab layout
        // untouched.
        if (useTabs) {
            usedTabLayout?.apply {
                setupWithViewPager(_binding?.pager)
                visibility = View.VISIBLE
                tabMode = TabLayout.MODE_SCROLLABLE
                tabGravity = TabLayout.GRAVITY_CENTER
            }
        }

        _binding?.container?.visibility = View.VISIBLE
        _binding?.content?.visibility = View.GONE
    }

    /**
     * Prefers the activity's tabs when allowed and present; otherwise uses the fragment's own
     * tabs, which are null once the view is destroyed.
     */
    private val usedTabLayout: CustomTabLayout?
        get() {
            if (useActivityTabs && activityTabs != null) {
                return activityTabs
            }

            return _binding?.tabs
        }

    private val useTabs: Boolean
        get() = appUiViews.size > 1

    /**
     * Re-binding to the pager makes the tab layout rebuild its tabs from the adapter.
     */
    override fun onTabChanged(position: Int) {
        usedTabLayout?.refreshDrawableState()
        usedTabLayout?.setupWithViewPager(_binding?.pager)
    }

    private fun activityBackPress() {
        activity?.onBackPressed()
    }

    companion object {
        private const val ARG_APP_UI_VIEW = "arg_app_ui_view"
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_FORCE_INTERNAL_TABS = "arg_force_internal_tabs"
        private const val ARG_ADAPTER_CLASS = "arg_adapter_class"

        /**
         * A null pointer gives a fragment that never loads content.
         */
        fun newInstance(appUiPointer: AppUiPointer?): AppUiViewFragment {
            val fragment = AppUiViewFragment()
            val args = Bundle()

            args.putSerializable(ARG_SOURCE, appUiPointer)

            fragment.arguments = args
            return fragment
        }

        fun newInstance(appUiPointer: AppUiPointer?,
                        adapterClass: Class<out AppUiViewFragmentAdapter>,
                        forceUseInternalTabs: Boolean): AppUiViewFragment {
            val fragment = AppUiViewFragment()
            val args = Bundle()

            args.putBoolean(ARG_FORCE_INTERNAL_TABS, forceUseInternalTabs)
            args.putSerializable(ARG_SOURCE, appUiPointer)
            // Stored by name because showContent instantiates it reflectively with Class.forName.
            args.putString(ARG_ADAPTER_CLASS, adapterClass.canonicalName)

            fragment.arguments = args
            return fragment
        }
    }
}
