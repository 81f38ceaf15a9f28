/*
 * Shows a numeric badge icon on each tab whose view has a badge source, with counts read from
 * labels through the repository. The superclass constructor calls handleInjection before this
 * class's init block runs, so the injected fields are set by the time the first subscription
 * starts. Each qualifying tab gets one label read, and all reads are held in one composite
 * subscription. Results of type "badge" with a positive raw value are stored in the badge map by
 * tab index, and the listener is told which tab changed. getPageDrawable then renders the stored
 * count. onStop cancels pending reads, and onResume resubscribes only when the user state changed
 * after the last subscription.
 */
package fi.melrivia.areena.appui.fragment.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.CustomTabLayout
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.Label
import app.appui.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.SchedulerTransformer
import fi.melrivia.areena.util.Utils
import org.joda.time.DateTime
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.min

/**
 * Tab adapter that has badge support for tabs
 */
class BadgeAppUiViewFragmentAdapter(
    fragmentManager: FragmentManager,
    appUiViews: List<AppUiView>
) : AppUiViewFragmentAdapter(fragmentManager, appUiViews), CustomTabLayout.DrawablePagerAdapter {
    @Inject
    lateinit var appUiRepository: AppUiRepository
    @Inject
    lateinit var currentUser: CurrentUser
    @Inject
    @Named("sharedContext")
    lateinit var mAppContext: Context
    @Inject
    lateinit var userUpdateStates: UserUpdateStates
    private var lastUpdated: DateTime? = null

    // Badge counts by tab index
    private val badges = HashMap<Int, Int>()
    /**
     * Holds every pending label read so they can be cancelled together; clear() leaves it usable
     * for the next subscription round.
     */
    private val subscription = CompositeSubscription()

    init {
        subscribeToBadgeCounts()
    }

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun getPageCustomTabLayoutResource(position: Int): Int = R.layout.tab_badge
    override fun getPageCustomTabView(position: Int): Nothing? = null

    /*
     * Create the badge icon
     */
    override fun getPageDrawable(position: Int): Drawable? {
        // A tab with no stored count is treated as zero, so it gets no drawable.
        val badgeText = badges[position] ?: 0

        if (badgeText < 1) {
            return null
        }

        // Counts above 99 are capped, so 150 is drawn as "99".
        val badgeVal = min(badgeText, 99).toString()

        val p = Paint()
        p.color = ContextCompat.getColor(mAppContext, R.color.badge_color)
        p.textAlign = Paint.Align.CENTER
        // A 128 by 128 bitmap with a radius-64 circle centred at (64, 64) fills the whole square.
        val bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawCircle(64f, 64f, 64f, p)
        p.textSize = 78f
        p.isFakeBoldText = true
        p.color = ContextCompat.getColor(mAppContext, R.color.palette_white)
        val r = Rect()
        p.getTextBounds(badgeVal, 0, badgeVal.length, r)
        // The baseline is moved down by half the text height to centre the digits vertically, so a
        // 56 px high text gets its baseline at y = 92.
        c.drawText(badgeVal, 64f, (64 + r.height() / 2).toFloat(), p)

        return BitmapDrawable(mAppContext.resources, bitmap)
    }

    override fun getAdapterCount(): Int = super.getCount()

    /**
     * Start subscribing to read badge count for tabs
     */
    private fun subscribeToBadgeCounts() {
        // Each old badge is reported to the listener before the map is emptied, so those tabs
        // redraw without a badge.
        clearBadges()
        // onResume compares this timestamp with the user state's update time.
        lastUpdated = Utils.currentTime

        unsubscribe()
        children.forEachIndexed { idx, view ->
            // Calculate the badge according to the badge source (label).
            // Badge number is read from the label's raw field
            val badgeSource = view.badgeSource
            // Sources that need "ylelogin" are read only for a logged-in user, so after logout
            // those tabs stay cleared.
            if (badgeSource != null &&
                (!badgeSource.isAuthenticationRequired("ylelogin") ||
                    currentUser.isLoggedIn())
            ) {
                Timber.d("subscribeToBadgeCount: ${view.title}")

                subscription.add(
                    appUiRepository
                        .readLabel(badgeSource)
                        .compose(SchedulerTransformer())
                        .subscribe(
                            Utils.getErrorIgnoringSimpleObserver({ page: Page<Label> ->
                                page.data?.let { label: Label ->
                                    if (label.type == "badge") {
                                        val rawInt = label.raw?.toInt()
                                        // Zero or negative values store nothing, leaving the tab
                                        // without a badge.
                                        if (rawInt != null && rawInt > 0) {
                                            badges[idx] = rawInt
                                            listener?.onTabChanged(idx)
                                        }
                                    }
                                }
                            })
                        )
                )
            }
        }
    }

    private fun clearBadges() {
        for (entry in badges.entries) {
            entry.setValue(0)
            listener?.onTabChanged(entry.key)
        }
        badges.clear()
    }

    private fun unsubscribe() {
        subscription.clear()
    }

    override fun onStop() {
        // Stored counts are kept; only the pending reads are cancelled.
        unsubscribe()
    }

    override fun onResume() {
        // Refresh the tab badges if the user state has changed since the last update
        userUpdateStates.lastUpdated?.let {
            // This refreshes only when the user state was updated after the last subscription
            // round.
            if (lastUpdated?.isBefore(it) == true) {
                subscribeToBadgeCounts()
            }
        }
    }
}
