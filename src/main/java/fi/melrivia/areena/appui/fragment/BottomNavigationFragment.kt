/*
 * Hosts the bottom navigation bar, built from the bottom menu of the current context's
 * configuration. onViewCreated collects the navigator children from the menu's first group and
 * adds an item for each one, with either a bundled icon or one loaded by Picasso. It then calls
 * updateBadges, whose fetches are subscriptions held in compositeDisposable until onStop clears
 * them, and each result goes through BadgeFetchCallback. Picasso targets are kept in
 * pictureTargets so that a rebuild or onDestroyView can cancel them, and binding is set only
 * between onCreateView and onDestroyView.
 */
package fi.melrivia.areena.appui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yle.webtv.R
import fi.melrivia.areena.databinding.FragmentBottomNavigationBinding
import rx.subscriptions.CompositeSubscription
import fi.melrivia.areena.appui.activity.AppUiViewModel
import fi.melrivia.areena.appui.model.AppUiMenuChildGroup
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.apiservices.service.AppUiService
import app.appui.Page
import fi.melrivia.areena.apiservices.service.ResultActionWrapper
import fi.melrivia.areena.appui.model.AppUiBadge
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject
import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BottomNavigationFragment : ContentInjectedFragment() {
    /**
     * Refetches badges only when none have been fetched yet, or when the user or favorites
     * timestamp is newer than the view model's lastUpdated. Repeated calls in between do nothing.
     */
    fun updateBadges() {
        if (viewModel.lastUpdated == null ||
            viewModel.lastUpdated!!.isBefore(userUpdateStates.favoriteLastUpdated) ||
            viewModel.lastUpdated!!.isBefore(userUpdateStates.lastUpdated)
        ) {
            Timber.d("updateBadges()")
            if (currentUser.hasUser()) {
                // Only children with a badge source are fetched
                val fetchBadgesOnlyForMyYle = navigatorChildren.filterTo(mutableListOf()) {
                    it.badgeSource?.uri != null
                }
                for (item in fetchBadgesOnlyForMyYle) {
                    item.badgeSource?.uri?.let { uri ->
                        val badgeRetrievalSubscription = appUiService.createAppUiApi()
                            .fetchBadge(uri)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ResultActionWrapper(1) { page -> BadgeFetchCallback(this@BottomNavigationFragment, item)(page as Page<AppUiBadge>) },
                                { throwable: Throwable -> Timber.e(throwable, "fetchAndCreateBadge() failed") }
                            )
                        // Held so that onStop can unsubscribe fetches that are still in flight.
                        compositeDisposable.add(badgeRetrievalSubscription)
                    }
                }
            } else {
                // Signed out: every child's badge is removed, using 0 for a null tag, which
                // matches the id BadgeFetchCallback uses.
                for (child in navigatorChildren) {
                    binding!!.bottomNavigationView.removeBadge(child.tag?.hashCode() ?: 0)
                }
            }
            // Set when the fetches start, not when they finish, so a failed fetch is not retried
            // until one of the timestamps moves past this value.
            viewModel.lastUpdated = AppUtils.now()
        }
    }

    interface Listener {
        fun onMenuChildSelected(menuChild: AppUiMenuChildNavigator)

        fun onMenuRefreshed()

        fun onMenuChildReselected()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses elsewhere depend on
     * being called inside that window.
     */
    var binding: FragmentBottomNavigationBinding? = null

    /**
     * The bottom navigation is shown once it has items.
     */
    fun updateVisibility() {
        binding?.bottomNavigationView?.visibility = if (navigatorChildren.isEmpty()) View.GONE else View.VISIBLE
    }

    @Inject
    lateinit var appUiService: AppUiService

    @Inject
    lateinit var userUpdateStates: UserUpdateStates

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Icon load targets from the last menu build. Picasso keeps only weak references to targets,
     * so this list also keeps them alive until they are cancelled.
     */
    private var pictureTargets: List<Target> = emptyList()

    /**
     * Rebuilt in onViewCreated, and read by updateBadges and updateVisibility.
     */
    val navigatorChildren = mutableListOf<AppUiMenuChildNavigator>()

    /**
     * Scoped to the activity, so lastUpdated survives this fragment's view being recreated.
     */
    val viewModel: AppUiViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentBottomNavigationBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            binding = this
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        for (item in pictureTargets) {
            Picasso.get().cancelRequest(item)
        }
        binding = null
        super.onDestroyView()
    }

    private val compositeDisposable = CompositeSubscription()

    override fun onStop() {
        // clear unsubscribes pending badge fetches but leaves the composite usable for the next
        // updateBadges.
        compositeDisposable.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("initializeBottomAppUi() isTvContext=${viewModel.contextualService.isTvContext()}")
        viewModel.contextualService.let {
            val bottomMenu = it.getCurrentContextAppUiConfig()
            bottomMenu.getBottomMenu()?.let { appuiMenu ->
                Timber.d("inflateBottomMenu() appuiMenu: %s", appuiMenu.children.size)
                // Cancels loads from a previous build so that they cannot set icons on the rebuilt
                // menu.
                pictureTargets.forEach { target -> Picasso.get().cancelRequest(target) }
                binding!!.bottomNavigationView.apply {
                    // Hide the existing items before the menu is cleared
                    if (menu.size() > 0) {
                        for (index in 0 until menu.size()) {
                            this@BottomNavigationFragment.context?.let {
                                menu.getItem(index)?.isVisible = false
                            }
                        }
                    }
                    // Rebuilding starts empty. Only navigator children of a first-level group are
                    // used, so a menu whose first child is not a group produces no items.
                    menu.clear()
                    navigatorChildren.clear()
                    appuiMenu.children.firstOrNull()?.let { fc ->
                        if (fc is AppUiMenuChildGroup) {
                            for (child in fc.children ?: emptyList()) {
                                if (child is AppUiMenuChildNavigator) {
                                    navigatorChildren.add(child)
                                }
                            }
                        }
                    }
                    val menuItemBinder = MenuItemUpdater(this@BottomNavigationFragment)
                    val targetList = mutableListOf<BottomNavIconTarget>()
                    navigatorChildren.forEachIndexed { index, item ->
                        val localDrawableAsset = item.icon?.id?.let { tabId ->
                            tabIconMap[tabId]
                        }
                        // Known icons use a local drawable; others are loaded with Picasso
                        // into a target that is kept so it can be cancelled later.
                        if (localDrawableAsset != null) {
                            menuItemBinder(index, item, MenuIconSetter(localDrawableAsset))
                        } else {
                            // Example: the icon id icon-tab-home uses the bundled home drawable,
                            // while an unlisted id is fetched from the URL built here, with a
                            // transparent placeholder shown meanwhile.
                            val iconUri = buildDefaultIconUrl(item.icon)
                            val target = BottomNavIconTarget(menuItemBinder, index, item, this@BottomNavigationFragment)
                            this@BottomNavigationFragment.context?.let {
                                Picasso.get().load(iconUri).apply {
                                    placeholder(R.drawable.transparent_160x90)
                                    tag(target)
                                    into(target)
                                }
                            }
                            targetList.add(target)
                        }
                    }

                    pictureTargets = targetList
                    // Called only after navigatorChildren is filled, since updateBadges iterates
                    // over it.
                    updateBadges()
                }
            }
        }
        // Set even when the configuration has no bottom menu.
        binding!!.bottomNavigationView.setOnItemSelectedListener(BottomNavItemSelectedListener(this@BottomNavigationFragment))
    }

    companion object {
        /**
         * Icon ids that have bundled drawables. The tv and radio tabs share one drawable, and any
         * other id falls back to a remote icon.
         */
        val tabIconMap = hashMapOf(
            "icon-tab-home" to R.drawable.ic_home_with_state,
            "icon-tab-browse" to R.drawable.ic_search_with_state,
            "icon-tab-tv" to R.drawable.ic_live_streaming_with_state,
            "icon-tab-radio" to R.drawable.ic_live_streaming_with_state,
            "icon-tab-my-program" to R.drawable.ic_favorite_with_state,
            "icon-tab-to-radio" to R.drawable.ic_headphones,
            "icon-tab-to-tv" to R.drawable.ic_tv
        )
    }
}
