/*
 * Loads an App UI view for the pointer given in the arguments and shows its filtered children as
 * pages of a ViewPager, with tabs only when there are at least two. onCreate reads the pointer and
 * any saved view, and onViewCreated attaches the page listener. Each onResume calls dismiss, which
 * starts the subscription while currentView is null and otherwise pushes the toolbar title; onStop
 * cancels the subscription. When a response arrives, the fragment builds the adapter, picks the
 * page, sends analytics and swaps the content view for the container; a login change clears the
 * state and loads again.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.appui.ErrorResponse
import app.appui.Page
import com.google.android.material.tabs.TabLayout
import com.yle.webtv.R
import app.ui.binding.TabbedContentBinding
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.adapter.AppUiPagerAdapter
import fi.melrivia.areena.appui.fragment.adapter.BadgedAppUiPagerAdapter
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.PackageAppUiPointer
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.util.ErrorCodeWithDefaultException
import fi.melrivia.areena.util.ErrorHandlingObserver
import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.schedulers.Schedulers

/**
 * Shows the filtered children of an App UI view as tabs in a ViewPager.
 *
 * The content is subscribed to again when the login status changes.
 */
class AppUiViewPagerFragment : AppUiFragment(), AppUiPagerAdapter.BadgeUpdateListener, Dismissible {

    /**
     * Null means the pager has to be rebuilt; it is cleared on login change and in onDestroyView,
     * and onViewCreated treats a missing adapter as missing content.
     */
    private var pagerAdapter: AppUiPagerAdapter? = null

    /**
     * A non-null value marks the content as loaded, which turns dismiss from a reload into a
     * toolbar update.
     */
    private var currentView: AppUiView? = null

    var binding: TabbedContentBinding? = null

    /**
     * Read from "arg_source" in onCreate; every load and reload subscribes with this pointer.
     */
    private var sourcePointer: AppUiPointer? = null

    /**
     * Holds at most one live load: subscribeToContent cancels the previous one before replacing
     * it, and onStop cancels it too.
     */
    var subscription: Subscription? = null

    /**
     * True when the host is an AppUiActivity, unless the arguments force internal tabs.
     */
    private var isAppUiActivity = false

    /**
     * -1 until the user selects a page; after that, each reload restores this page instead of the
     * view's selectedTabIndex.
     */
    var lastPosition = -1

    /**
     * Indexed by pager position, so it must match the list the adapter was built with.
     */
    var childViews: List<AppUiView> = emptyList()

    /**
     * Sends the selected child's analytics with the flag true, and remembers the position;
     * getOrNull skips positions outside childViews.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val view = childViews.getOrNull(position)
            if (view !== null) {
                view.analytics?.let { analyticsHelper.sendAnalytics(it, true) }
            }
            lastPosition = position
        }
    }

    /**
     * Null after onDestroyView, so every use is null-safe.
     */
    val tabLayout: CustomTabLayout?
        get() = binding?.tabs

    /**
     * Needs a live binding, so it may run only between onCreateView and onDestroyView. The content
     * view stays visible and the container hidden until onNext swaps them.
     */
    private fun subscribeToContent(pointer: AppUiPointer) {
        binding!!.apply {
            container.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
        subscription?.unsubscribe()
        subscription = null

        Timber.d("subscribeToContent %s", pointer)

        subscription = appUiFragmentViewModel.getAppUiViewFromPointer(pointer)
            .subscribe(object : ErrorHandlingObserver<Page<AppUiView>>(null) {
                // The content view is hidden for every pointer, but only a package pointer also
                // logs to Crashlytics, shows a toast and leaves the screen; other pointers are
                // left with an empty screen.
                override fun onApiError(error: ErrorResponse) {
                    Timber.e("subscribeToContent() onError() %s", error)

                    binding?.content?.visibility = View.GONE

                    if (pointer is PackageAppUiPointer) {
                        FirebaseCrashlytics.getInstance().recordException(ErrorCodeWithDefaultException(error.toString(), 1))
                        Utils.toastSomethingWentWrong()
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }

                override fun onNext(response: Page<AppUiView>) {
                    // A null payload still sets currentView to null and leaves the content view
                    // showing.
                    val view = response.data
                    currentView = view
                    if (view != null) {
                        // With currentView now set, dismiss updates the toolbar; if it ran before
                        // the assignment, it could start another subscription.
                        dismiss() // Dismiss after updating currentView

                        childViews = view.childrenFiltered
                        // The old adapter loses its listener so that its badge callbacks no longer
                        // reach this fragment.
                        pagerAdapter?.listener = null

                        // Use the adapter class given in the arguments, if any.
                        if (arguments?.containsKey("arg_adapter_class") == true) {
                            val adapterClass = arguments?.getString("arg_adapter_class")
                            try {
                                // The class needs a public constructor taking FragmentManager and
                                // List; any failure is logged and the default adapter below is
                                // used.
                                val constructor = Class.forName(adapterClass!!).getConstructor(FragmentManager::class.java, List::class.java)
                                @Suppress("UNCHECKED_CAST")
                                pagerAdapter = constructor.newInstance(childFragmentManager, childViews) as AppUiPagerAdapter
                            } catch (e: Exception) {
                                Timber.e("showContent: Adapter initialization failed, using default... ", e)
                            }
                        }

                        // Fallback: default adapter.
                        if (pagerAdapter == null) {
                            pagerAdapter = BadgedAppUiPagerAdapter(childFragmentManager, childViews)
                        }

                        pagerAdapter?.listener = this@AppUiViewPagerFragment
                        binding?.pager?.adapter = pagerAdapter
                        // Read after the adapter is set, so a change in currentItem below shows
                        // that onPageSelected has already sent analytics.
                        val itemBeforeSelection = binding?.pager?.currentItem ?: 0

                        // With three children, selectedTabIndex 2 and lastPosition -1, page 2
                        // opens; with lastPosition 1, page 1 opens. With selectedTabIndex 5 and no
                        // earlier selection, the current item is left alone.
                        if (view.selectedTabIndex < childViews.size || lastPosition >= 0) {
                            binding?.pager?.currentItem = if (lastPosition < 0) view.selectedTabIndex else lastPosition
                        }

                        // With zero or one child the parent's analytics are sent; otherwise the
                        // current child's are sent with the flag false, and only when the page did
                        // not change.
                        if (view.childrenFiltered.size <= 1) {
                            // No tabs, use the given title
                            view.analytics?.let { analyticsHelper.sendAnalytics(it, true) }
                        } else if ((binding?.pager?.currentItem ?: 0) == itemBeforeSelection) {
                            // At least two tabs, analytics in view pager; a page change above already sent them through onPageSelected
                            view.childrenFiltered.getOrNull(binding?.pager?.currentItem ?: 0)?.analytics?.let { analyticsHelper.sendAnalytics(it, false) }
                        }

                        // With one child the tab layout is neither set up nor made visible.
                        if (childViews.size > 1) {
                            tabLayout?.setupWithViewPager(binding?.pager)
                            tabLayout?.visibility = View.VISIBLE
                            tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                            tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
                        }

                        binding?.apply {
                            container?.visibility = View.VISIBLE
                            content?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Clearing both values makes the next response build a new adapter; lastPosition is kept, so
     * the same page is restored.
     */
    override fun onLoginStatusChanged() {
        currentView = null
        pagerAdapter = null
        sourcePointer?.let { subscribeToContent(it) }
    }

    /**
     * Does one of two jobs: a loaded view has its title and homeButtonState 2 sent to the activity
     * or the bus; without a view, loading starts if a source pointer exists.
     */
    override fun dismiss() {
        if (currentView != null) {
            val toolbarChangedEvent = ToolbarChangedEvent().apply {
                title = currentView?.title
                homeButtonState = 2
            }
            val activity = activity
            if (activity is ToolbarChangedEvent.ToolbarChangedEventListener) {
                // The activity updates its toolbar directly
                activity.onToolbarEventChanged(toolbarChangedEvent)
            } else {
                // Otherwise the event goes to the bus
                bus.post(toolbarChangedEvent)
            }
        } else if (sourcePointer != null) {
            subscribeToContent(sourcePointer!!)
        }
    }

    /**
     * Setting the pager up again rebuilds the tabs from the adapter, so changed badges show.
     */
    override fun onBadgesChanged() {
        tabLayout?.refreshDrawableState()
        tabLayout?.setupWithViewPager(binding?.pager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed getSerializable overload. In both branches, a missing or
        // wrong-typed value ends as null through the safe cast.
        sourcePointer = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("arg_source", AppUiPointer::class.java)
            } else {
                it.getSerializable("arg_source")
            }
        } as? AppUiPointer

        // Only a recreated fragment has saved state; onViewCreated may still clear this value when
        // no adapter exists.
        currentView = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("arg_app_ui_view", AppUiView::class.java)
            } else {
                it.getSerializable("arg_app_ui_view")
            }
        } as? AppUiView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_ui_view, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Must run before the binding is dropped, and it mirrors the addOnPageChangeListener call
        // in onViewCreated.
        binding!!.pager.removeOnPageChangeListener(pageChangeListener)
        // Dropping the adapter and view makes the next view load its content again.
        pagerAdapter = null
        currentView = null
        binding = null
        super.onDestroyView()
    }

    // Subscribe to data and update UI onResume()
    override fun onResume() {
        super.onResume()
        // While currentView is null, this call starts the load.
        dismiss() // Call once to update toolbar etc. options, can be called more than once
        if (isNotInCurrentStack()) return
        pagerAdapter?.listener = this
        pagerAdapter?.refreshOnUserChange()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate.
        outState.putSerializable("arg_app_ui_view", currentView)
        super.onSaveInstanceState(outState)
    }

    // Unsubscribe from data onStop()
    override fun onStop() {
        // Cancelling here means a load that was cut off restarts through dismiss in onResume,
        // because currentView stays null.
        subscription?.unsubscribe()
        subscription = null // Just dereference.
        pagerAdapter?.listener = null // Remove listener
        pagerAdapter?.clearSubscriptions()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView, so each view has exactly one listener.
        binding!!.pager.addOnPageChangeListener(pageChangeListener)
        // A new view has no adapter yet, so the content has to be fetched again on resume.
        if (pagerAdapter == null) currentView = null

        val activity = activity
        // Hosts that are not AreenaBaseActivity leave the flag unchanged.
        if (activity is AreenaBaseActivity) {
            isAppUiActivity = activity is AppUiActivity
        }

        // Forced internal tabs override the activity check.
        if (arguments?.getBoolean("arg_force_internal_tabs", false) == true) {
            // This argument wins over the host check above.
            isAppUiActivity = false
        }
    }
}
