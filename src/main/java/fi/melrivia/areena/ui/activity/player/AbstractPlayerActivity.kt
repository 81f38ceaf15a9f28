/*
 * Base class for the player screens. It ties menu icons, tabs and navigation to a view model that
 * the subclass supplies. onCreate switches to full screen, lets the subclass inject dependencies
 * and then restores Icepick-saved fields. Between onResume and onPause, four subscriptions on the
 * view model's favourite and notification helpers push enabled state and icon state into two
 * options-menu items. Those items only exist after onCreateOptionsMenu, so every callback
 * null-checks them and the menu code requests a refresh. Menu taps are passed to the view model,
 * which reports the outcome through callbacks that show a Snackbar.
 */
package fi.melrivia.areena.ui.activity.player

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.cast.AbstractCastController
import com.google.android.gms.cast.framework.CastButtonFactory
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.service.ShareService
import fi.melrivia.areena.ui.IconState
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import fi.melrivia.areena.ui.activity.setFullScreen
import fi.melrivia.areena.ui.adapter.SeriesPagerAdapter
import fi.melrivia.areena.ui.fragment.ChatViewModel
import icepick.Icepick
import javax.inject.Inject
import rx.Subscription
import timber.log.Timber

abstract class AbstractPlayerActivity : AreenaBaseActivity() {
    // Subscriptions
    private var favoriteClickableSubscription: Subscription? = null
    private var favoriteStateSubscription: Subscription? = null

    private var notificationClickableSubscription: Subscription? = null
    private var notificationStateSubscription: Subscription? = null

    /**
     * These stay null until onCreateOptionsMenu runs, and any icon or enabled update that arrives
     * before then is skipped by the null-safe calls.
     */
    internal var favoriteMenuItem: MenuItem? = null
    internal var notificationMenuItem: MenuItem? = null

    @Inject
    lateinit var castController: AbstractCastController

    @Inject
    lateinit var loginService: AbstractLoginService

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var shareService: ShareService

    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    /**
     * Supplied by the subclass; this class never reads it.
     */
    protected abstract val chatViewModel: ChatViewModel

    /**
     * Supplied by the subclass and used by nearly every method here, so it must be usable from
     * onResume onward.
     */
    abstract val playerViewModel: AreenaPlayerViewModel

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen()
        // Runs before anything reads the @Inject fields; for example, isCastConnected and the
        // share and login services depend on it.
        handleInjection()
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    protected abstract fun handleInjection()

    @CallSuper
    override fun onResume() {
        super.onResume()
        // The subscriptions are attached before the view model is asked to refresh, so the
        // listeners are already in place when the refresh happens.
        subscribeFavoriteFeatures()
        subscribeNotificationFeatures()
        updateFavoriteAndNotification()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        favoriteClickableSubscription?.unsubscribe()
        favoriteClickableSubscription = null

        notificationClickableSubscription?.unsubscribe()
        notificationClickableSubscription = null

        notificationStateSubscription?.unsubscribe()
        notificationStateSubscription = null

        favoriteStateSubscription?.unsubscribe()
        favoriteStateSubscription = null
    }

    @CallSuper
    override fun onStop() {
        // Login dialogs are dismissed only when the activity stops without finishing, such as when
        // it goes to the background; when it is finishing, the call is skipped.
        if (!isFinishing) {
            playerViewModel.dismissLoginDialogs()
        }
        super.onStop()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Reads the injected cast controller, so it is only valid after handleInjection.
     */
    protected fun isCastConnected(): Boolean = castController.isCastConnected

    @JvmField protected var tabLayout: TabLayout? = null

    @JvmField protected var mViewPager: ViewPager? = null

    private var pagerAdapter: PagerAdapter? = null

    /**
     * Null tabs leave the pager and tab layout exactly as they were.
     */
    protected fun setupPager(tabs: List<AppUiView>?) {
        if (tabs != null) {
            val adapter = SeriesPagerAdapter(supportFragmentManager, tabs)
            setupPagerAdapter(adapter, tabs.size)
        }
    }

    /**
     * Nothing is set up unless the subclass has assigned tabLayout; the pager adapter is attached
     * only in that case.
     */
    private fun setupPagerAdapter(fragmentPagerAdapter: PagerAdapter, tabCount: Int) {
        val tabLayout = tabLayout
        if (tabLayout != null) {
            pagerAdapter = fragmentPagerAdapter
            mViewPager?.adapter = pagerAdapter
            // Worked cases: 1 tab gives GONE, FIXED/FILL and no pager link; 3 tabs give VISIBLE,
            // FIXED/FILL and a linked pager; 6 tabs give VISIBLE, SCROLLABLE/CENTER and a linked
            // pager.
            val tabVisibility = if (tabCount > 1) View.VISIBLE else View.GONE
            setTabsVisibility(tabVisibility)
            tabLayout.visibility = tabVisibility
            tabLayout.tabMode = if (tabCount > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            tabLayout.tabGravity = if (tabCount > 4) TabLayout.GRAVITY_CENTER else TabLayout.GRAVITY_FILL
            // Passing null for a single tab keeps the hidden tab layout from being linked to the
            // pager.
            tabLayout.setupWithViewPager(if (tabCount > 1) mViewPager else null)
        }
    }

    /**
     * Lets the subclass show or hide its own views along with the tab layout, using View.VISIBLE
     * or View.GONE.
     */
    protected abstract fun setTabsVisibility(tabVisibility: Int)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.player, menu)
        // Both menu resources are inflated into the same menu, so the favourite and notification
        // items are looked up in the combined result.
        menuInflater.inflate(R.menu.series_details_menu_v2, menu)
        favoriteMenuItem = menu.findItem(R.id.action_favorite)
        notificationMenuItem = menu.findItem(R.id.action_notification)
        // States that arrived while the items were still null were dropped, so both states are
        // requested again once the items exist.
        updateFavoriteAndNotification()
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each handled case falls through to return true; only unhandled ids reach super.
            android.R.id.home -> navigateUp()

            R.id.action_favorite -> {
                // The view model decides the outcome and calls back into one of the two lambdas,
                // each showing a long Snackbar with the matching message.
                playerViewModel.onClickFavorite(
                    onMarkedFavorite = { trySnack(resources.getString(R.string.favorite_added)) },
                    onRemovedFavorite = { trySnack(resources.getString(R.string.favorite_removed)) }
                )
            }

            R.id.action_notification -> {
                playerViewModel.onClickNotification(
                    onMarkedNotification = { trySnack(resources.getString(R.string.notifications_subscribed_episodes)) },
                    onRemovedNotification = { trySnack(resources.getString(R.string.notifications_unsubscribed)) }
                )
            }

            R.id.action_share -> {
                shareItem()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    protected abstract fun shareItem()

    /**
     * Navigate up to the app's parent activity based on the activity hierarchy defined
     * in the AndroidManifest.
     * If the new activity doesn't already exist, a new instance will be created.
     */
    protected fun navigateUp() {
        // Null when no parent activity is declared, and then Up does nothing.
        val upIntent = NavUtils.getParentActivityIntent(this)

        if (upIntent != null) {
            // A new stack is also built when this activity is the task root, because there is no
            // activity below it to return to.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
                Timber.d("Recreate back stack")
                // Look for any linked activities and synthesize a new back stack
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities()
            } else {
                // Navigate to an existing Activity in the current back stack.
                NavUtils.navigateUpTo(this, upIntent)
            }
        }
    }

    override fun finish() {
        // The analytics context is cleared on every finish, before the base class finishes the
        // activity.
        analyticsHelper.setAnalyticsContext(null)
        super.finish()
    }

    protected fun trySnack(msg: String) {
        // If the layout has no player_root view, no message is shown.
        findViewById<View>(R.id.player_root)?.let { rootView ->
            Snackbar
                .make(rootView, msg, Snackbar.LENGTH_LONG)
                .apply {
                    view.setBackgroundColor(ContextCompat.getColor(this@AbstractPlayerActivity, R.color.accent))
                }.show()
        }
    }

    /**
     * Only asks the view model for fresh states; the icons change through the state subscriptions.
     */
    protected fun updateFavoriteAndNotification() {
        playerViewModel.updateFavorite()
        playerViewModel.updateNotification()
    }

    /**
     * The item being played, the program view shown and its episode card.
     */
    @JvmField protected var mPlayableItem: fi.melrivia.areena.model.MediaPlayerCombo? = null
    @JvmField protected var mProgramView: fi.melrivia.areena.appui.model.ProgramView? = null
    @JvmField protected var mEpisodeCard: fi.melrivia.areena.appui.model.ViewModelCard? = null

    /**
     * False when there is no program view or when isLive is not exactly true.
     */
    protected fun isLiveView(): Boolean = mProgramView?.isLive == true

    protected fun sendAnalytics(analytics: fi.melrivia.areena.appui.model.Analytics?) {
        // A null analytics object sends nothing.
        analytics?.let { analyticsHelper.sendAnalytics(it) }
    }

    /**
     * Both icons are hidden until the next card's favourite and notification state arrive.
     */
    protected fun clearFavoriteAndNotification() {
        // The items stay hidden until a state subscription receives DISABLED, NORMAL or COLORED,
        // which makes them visible again.
        favoriteMenuItem?.isVisible = false
        notificationMenuItem?.isVisible = false
    }

    private fun subscribeFavoriteFeatures() {
        // The clickable flag is applied directly as the item's enabled state.
        playerViewModel.favoriteToggleUtils.favoriteClickableObservable.subscribe { favoriteIconClickable ->
            favoriteMenuItem?.isEnabled = favoriteIconClickable
        }.let { favoriteClickableSubscription = it }

        playerViewModel.favoriteToggleUtils.favoriteStateObservable.subscribe { iconState ->
            favoriteMenuItem?.apply {
                // DISABLED, NORMAL and COLORED each make the item visible with their own icon,
                // HIDDEN hides it, and any other value leaves the item unchanged.
                when (iconState) {
                    IconState.DISABLED -> {
                        isVisible = true
                        setIcon(R.drawable.ic_favorite_disabled_24dp)
                    }
                    IconState.NORMAL -> {
                        isVisible = true
                        setIcon(R.drawable.ic_favorite_24dp)
                    }
                    IconState.COLORED -> {
                        isVisible = true
                        setIcon(R.drawable.ic_favorite_red_24dp)
                    }
                    IconState.HIDDEN -> isVisible = false
                    else -> Unit
                }
            }
        }.let { favoriteStateSubscription = it }
    }

    private fun subscribeNotificationFeatures() {
        // Same mapping as for favourites, applied to the notification item and its icons.
        playerViewModel.notificationToggleUtils.notificationClickableObservable.subscribe { notificationIconClickable ->
            notificationMenuItem?.isEnabled = notificationIconClickable
        }.let { notificationClickableSubscription = it }

        playerViewModel.notificationToggleUtils.notificationStateObservable.subscribe { iconState ->
            notificationMenuItem?.apply {
                when (iconState) {
                    IconState.DISABLED -> {
                        isVisible = true
                        setIcon(R.drawable.ic_notifications_disabled_24dp)
                    }
                    IconState.NORMAL -> {
                        isVisible = true
                        setIcon(R.drawable.ic_notifications_24dp)
                    }
                    IconState.COLORED -> {
                        isVisible = true
                        setIcon(R.drawable.ic_notifications_subscribed_24dp)
                    }
                    IconState.HIDDEN -> isVisible = false
                    else -> Unit
                }
            }
        }.let { notificationStateSubscription = it }
    }

    companion object {
        /**
         * Shared string keys for fragment tags and intent extras that the player activities pass
         * between each other.
         */
        const val TAG_PLAYER = "tag_player"
        const val EXTRA_POINTER = "extra_pointer"
        const val EXTRA_PROGRAM_VIEW = "extra_pointer_program_view"

        const val EXTRA_IS_SIMULCAST = "extra_is_simulcast"
        const val EXTRA_START_TIME_OVERRIDE = "extra_start_time_override"

        /**
         * Intent extra for passing information between activities.
         */
        const val EXTRA_ITEM_INFO = "extra_item_info"
    }
}
