/*
 * Collapsing app bar that changes its layout for each screen, driven by a ToolbarChangedEvent or a
 * plain title. Either setTitle overload stores the title, header, color, image and centering flag
 * in fields and then calls updateLayout. updateLayout reads those fields and the stored event to
 * set the visibility, scroll flags, height and expanded state of the collapsing toolbar, and to
 * choose its title, logo and which of the two search bars shows. Once updateLayout has turned
 * centering on, onLayout shifts the collapsed title and logo sideways so each sits at the middle
 * of the screen. The offset listener is registered only while the view is attached, and it records
 * the latest scroll offset.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.appbar.AppBarLayout
import com.yle.webtv.R
import fi.melrivia.areena.databinding.AppUiAppbarBinding
import fi.melrivia.areena.event.ToolbarChangedEvent
import fi.melrivia.areena.appui.model.Header
import fi.melrivia.areena.extensions.dpToPx
import fi.melrivia.areena.model.Image

class AppUiAppBarView : AppBarLayout, AppBarLayout.OnOffsetChangedListener {

    /**
     * Holds the last event passed to setTitle(ToolbarChangedEvent). setTitle(String) keeps it, so
     * the event's hide, front-page, logo, expanded and search settings still steer updateLayout
     * after a plain title is set.
     */
    var event: ToolbarChangedEvent? = null
        private set
    /**
     * Vertical offset from the latest onOffsetChanged callback; either setTitle resets it to 0
     * when the title text changes.
     */
    private var scrollOffset = 0
    var mTitle: String? = null
    var mHeader: Header? = null
    var mColor = 0
    var mPackageImage: Image? = null
    /**
     * Copied from the event's isSeries value; when no search bar is shown it picks the gravity of
     * the expanded title.
     */
    private var expandedTitleCentered = false
    val binding: AppUiAppbarBinding
    lateinit var picassoAttributesProvider: fi.melrivia.areena.provider.PicassoAttributesProvider

    /**
     * True whenever a header is stored; this alone switches updateLayout between the tall
     * collapsing header and the compact title bar.
     */
    private val hasCustomHeader: Boolean
        get() = mHeader != null

    /**
     * Inflates the bar contents into this layout and lays them out once with no event, so the bar
     * starts expanded with the plain title layout, an empty centered title and both search bars
     * hidden.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = AppUiAppbarBinding.inflate(inflater, this, true)
        updateLayout()
    }

    /**
     * The scroll flags live in the collapsing toolbar's layout params and are changed in place;
     * those params must be AppBarLayout.LayoutParams, or the cast throws.
     */
    private fun setCollapsingToolbarScrollingFlags(flags: Int) {
        val layoutParams = binding.collapsingtoolbarlayout.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = flags
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        scrollOffset = offset
    }

    val entrySearchBar: SearchBar
        get() = binding.expandedSearch

    val searchBar: SearchBar
        get() = binding.collapsedSearch

    val initialsCircleView: ComposeView
        get() = binding.initialsCircleComposeView

    val toolbarContextSwitchView: ComposeView
        get() = binding.toolbarContextSwitchComposeView

    val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * Rebuilds the bar from the stored fields in three steps: content and scroll behaviour, then
     * expanded state, then search bars. A hiding event returns early and leaves title texts and
     * heights as they were.
     */
    fun updateLayout() {
        val toolbarEvent = event
        // A hiding event overrides everything else: the content and search views go away,
        // scrolling is disabled and the bar collapses without animation.
        if (toolbarEvent != null && toolbarEvent.shouldHide) {
            // do not show toolbar at all
            binding.collapsingtoolbarlayout.visibility = View.GONE
            binding.toolbarContextSwitchComposeView.visibility = View.GONE
            binding.collapsedSearch.visibility = View.GONE
            binding.expandedSearch.visibility = View.GONE

            setCollapsingToolbarScrollingFlags(0)
            setExpanded(false, false)
            return
        }
        binding.collapsingtoolbarlayout.visibility = View.VISIBLE

        // The header's title takes precedence over the plain title. For example, a header titled
        // "A" with mTitle "B" shows "A", and a header whose title is null falls back to "B".
        val title = mHeader?.title ?: mTitle
        // With a header the bar is a fixed 192 dp collapsing area that scrolls away until
        // collapsed and snaps. The collapsing toolbar draws the title itself, so the centered
        // title text, the logo image and the context switch are cleared or hidden.
        if (hasCustomHeader) {
            // Show custom header
            setCollapsingToolbarScrollingFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            )
            binding.collapsingtoolbarlayout.layoutParams.height = 192.dpToPx(context)
            binding.collapsingtoolbarlayout.title = title ?: " "
            binding.toolbarTitleContainer.visibility = View.GONE
            binding.toolbarContextSwitchComposeView.visibility = View.GONE
            binding.collapsedFixTitle.text = null
            binding.toolbarImageView.setImageDrawable(null)
        } else {
            // Without a header the collapsing title is blanked and the height follows the content;
            // the title is shown through collapsedFixTitle or the logo instead.
            binding.collapsingtoolbarlayout.title = " "
            binding.collapsingtoolbarlayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Only the front page lets the bar scroll off and come back on any upward scroll, and
            // only the front page shows the context switch; other screens keep the bar fixed.
            if (toolbarEvent != null && toolbarEvent.isFrontPage) {
                setCollapsingToolbarScrollingFlags(
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                )
                binding.toolbarContextSwitchComposeView.visibility = View.VISIBLE
            } else {
                setCollapsingToolbarScrollingFlags(0)
                binding.toolbarContextSwitchComposeView.visibility = View.GONE
            }
            binding.toolbarTitleContainer.visibility = View.VISIBLE
            // Enables the horizontal centering that onLayout applies to the title and logo.
            shouldCenterTitles = true

            // show the logo instead of the title
            if (toolbarEvent != null && toolbarEvent.shouldShowAreenaLogo) {
                binding.collapsedFixTitle.visibility = View.GONE
                binding.toolbarImageView.visibility = View.VISIBLE
                binding.toolbarImageView.setImageResource(R.drawable.logo_yle_areena)
            } else {
                binding.toolbarImageView.visibility = View.GONE
                binding.collapsedFixTitle.visibility = View.VISIBLE
                binding.collapsedFixTitle.text = title
            }
        }

        // A header screen follows the event's expanded value, defaulting to expanded and animating
        // only when no value was given. A front-page screen follows the value without animation.
        // Every other case, including having no event, expands at once.
        if (hasCustomHeader && toolbarEvent != null) {
            setExpanded(toolbarEvent.expanded ?: true, toolbarEvent.expanded == null)
        } else if (!hasCustomHeader && toolbarEvent != null && toolbarEvent.isFrontPage) {
            setExpanded(toolbarEvent.expanded ?: true, false)
        } else {
            setExpanded(true, false)
        }

        // Under a header the search bar sits in the expanded area, and the expanded title moves to
        // the bottom-start corner. Otherwise the search bar sits in the toolbar.
        if (toolbarEvent != null && toolbarEvent.showSearchView) {
            if (hasCustomHeader) {
                binding.expandedSearch.visibility = View.VISIBLE
                binding.collapsedSearch.visibility = View.GONE
                binding.collapsingtoolbarlayout.expandedTitleGravity =
                    Gravity.START or Gravity.BOTTOM
            } else {
                binding.expandedSearch.visibility = View.GONE
                binding.collapsedSearch.visibility = View.VISIBLE
            }
        } else {
            binding.expandedSearch.visibility = View.GONE
            binding.collapsedSearch.visibility = View.GONE
            // With no search bar the expanded title gravity comes from expandedTitleCentered: true
            // gives bottom-start and false gives horizontal center.
            binding.collapsingtoolbarlayout.expandedTitleGravity =
                if (expandedTitleCentered)
                    Gravity.START or Gravity.BOTTOM
                else
                    Gravity.CENTER_HORIZONTAL
        }

        // Requests a new layout pass so onLayout re-centres the title and logo for the new
        // content.
        requestLayout()
    }

    /**
     * The offset listener is added here and removed on detach, so it is registered only while the
     * view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnOffsetChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    private var shouldCenterTitles = false
    /**
     * Reused buffer for getLocationOnScreen results, so no array is allocated on each layout pass.
     */
    private val location = IntArray(2)

    /**
     * Full display size in pixels from the default display, read again on each access.
     */
    val screenSize: Point
        get() {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Each view moves so that its center lands at half the screen width. The on-screen left
        // edge already includes the old translation, so the new translation is old translation
        // minus left edge plus half the screen minus half the width. For example, a 200 px title
        // at left 100 with translation 20 on a 1080 px screen gets 20 - 100 + 540 - 100 = 360,
        // which puts its center at 540.
        if (shouldCenterTitles) {
            binding.collapsedFixTitle.getLocationOnScreen(location)
            val xOffset = binding.collapsedFixTitle.translationX
            binding.collapsedFixTitle.translationX =
                (-location[0].toFloat()) + screenSize.x / 2f - binding.collapsedFixTitle.width / 2f + xOffset

            binding.toolbarImageView.getLocationOnScreen(location)
            val imageXOffset = binding.toolbarImageView.translationX
            binding.toolbarImageView.translationX =
                (-location[0].toFloat()) + screenSize.x / 2f - binding.toolbarImageView.width / 2f + imageXOffset
        }
    }

    /**
     * Stores the event and its title, header, color, cover image and series flag, then lays the
     * bar out again; the scroll offset resets only when the title text differs.
     */
    fun setTitle(titleEvent: ToolbarChangedEvent) {
        this.event = titleEvent
        val title = titleEvent.title
        val header = titleEvent.header
        val color = titleEvent.color
        val image = titleEvent.coverImage
        val centerTitle = titleEvent.isSeries
        if (!(title == mTitle)) {
            scrollOffset = 0
        }
        mTitle = title
        mHeader = header
        mColor = color
        mPackageImage = image
        expandedTitleCentered = centerTitle
        updateLayout()
    }

    /**
     * Plain-title variant: it clears the header and image, uses the default action bar color and
     * turns off expanded-title centering. It keeps the last event, so that event's flags still
     * apply in updateLayout.
     */
    fun setTitle(title: String?) {
        val color = context.resources.getColor(R.color.actionbarcolor)
        if (!(title == mTitle)) {
            scrollOffset = 0
        }
        mTitle = title
        mHeader = null
        mColor = color
        mPackageImage = null
        expandedTitleCentered = false
        updateLayout()
    }
}
