/*
 * Adds numeric badges to pager tabs by asking a remote label endpoint for each tab's badge source.
 * Construction injects the dependencies and then runs refreshBadges, which cancels pending
 * requests, empties the badge map and starts one request per eligible tab. Replies are handled on
 * the main thread and notify the listener. refreshOnUserChange repeats this only when the user
 * changed after the last refresh, and clearSubscriptions cancels requests that are still pending.
 */
package fi.melrivia.areena.appui.fragment.adapter

import android.view.View
import androidx.fragment.app.FragmentManager

import com.yle.webtv.R

import rx.subscriptions.CompositeSubscription

import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.AppUtils

import javax.inject.Inject

import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers

import org.joda.time.DateTime

import rx.schedulers.Schedulers

class BadgedAppUiPagerAdapter(fragmentManager: FragmentManager, appUiViews: List<AppUiView>) : AppUiPagerAdapter(fragmentManager, appUiViews), CustomTabLayout.TabAdapter {

    @Inject
    lateinit var appUiRepository: AppUiRepository

    @Inject
    lateinit var userUpdateStates: UserUpdateStates

    @Inject
    lateinit var currentUser: CurrentUser

    /**
     * Badge counts keyed by tab position; only counts above zero are stored.
     */
    private val badges = HashMap<Int, Int>()
    private val disposables = CompositeSubscription()

    /**
     * Set on every refresh and compared with the user update time to decide whether the badges are
     * stale.
     */
    private var lastRefreshTime: DateTime? = null

    init {
        refreshBadges()
    }

    override fun inject() {
        (ComponentHolder.getComponent() as ApplicationComponent).injectBadgedAppUiPagerAdapter(this)
    }

    override fun refreshOnUserChange() {
        // Both timestamps must be known; if either is null, or the last refresh is not earlier
        // than the user update, the current badges are kept.
        userUpdateStates.lastUpdated?.let { lastUserUpdateTime ->
            lastRefreshTime?.let { lastTime ->
                if (lastTime.isBefore(lastUserUpdateTime)) { // If user has changed since last badge refresh
                    refreshBadges()
                }
            }
        }
    }

    override fun clearSubscriptions() {
        disposables.clear()
    }

    private fun refreshBadges() {
        // The listener is notified once for each existing badge as it is zeroed, before the map is
        // emptied.
        for (entry in badges) {
            entry.setValue(0)
            listener?.onBadgesChanged()
        }
        badges.clear()
        lastRefreshTime = AppUtils.now() // Save time so we know when we last refreshed
        // Unsubscribes the earlier requests so their replies no longer update the map.
        disposables.clear()
        appUiViews.forEachIndexed({ index, appUiView ->
            appUiView.badgeSource?.let { badgeSource ->
                if (!(badgeSource.isAuthenticationRequired("ylelogin") && !currentUser.hasUser())) {
                    Timber.d("subscribeToBadgeCount: ${appUiView.title}")
                    disposables.add(appUiRepository.appUiApi.service.getLabel(appUiRepository.buildUrl(badgeSource), emptyMap(), badgeSource.isAuthenticationRequired(
                        "yle-api"), null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CallbackSubscriber(
                                null,
                                { response ->
                                    if ((response.data?.type == "badge")) {
                                        // Only a positive integer reply is stored. For example,
                                        // raw "3" for tab 2 sets badges[2] = 3, while "0" leaves
                                        // the tab without a badge.
                                        val num = response?.data?.raw?.toInt()
                                        if (num !== null && num > 0) {
                                            badges[index] = num
                                            listener?.onBadgesChanged()
                                        }
                                    }
                                },
                                null
                            )
                        )
                    )
                }
            }
        })
    }

    override fun getTabView(position: Int): View? {
        return null
    }

    override fun getCustomLayoutRes() = R.layout.tab_badge

    override fun refresh() {
    }
}
