/*
 * Runs the onboarding tutorial: a ViewPager of tutorial pages (currently a single login page) with
 * cross-fading gradient backgrounds, a skip button and a next button whose action depends on the
 * current page's tag. onCreate injects dependencies, builds the page list, inflates the binding
 * and then wires the pager listener, which swaps two stacked background views and fades the top
 * one as the user drags. The same listener reports the selected page to the view model, whose
 * selectedPage state drives a Compose pager indicator. The close, next, login and identify paths
 * all end in finish, which marks the tutorial as shown before closing.
 */
package fi.melrivia.areena.ui.activity

import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import fi.melrivia.areena.R
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.databinding.ActivityTutorialBinding
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.PagerIndicator
import fi.melrivia.areena.user.CurrentUser
import javax.inject.Inject

class TutorialActivity : AreenaBaseActivity() {

    private val tutorialViewModel: TutorialViewModel by viewModels()

    private var _binding: ActivityTutorialBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var loginService: AbstractLoginService

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * One tutorial page: it inflates the layout passed in its arguments and replays its Lottie
     * animation each time it resumes.
     */
    class PlaceholderFragment : Fragment() {

        private var layout: Int = 0
        private var isLast: Boolean = false
        private var _tag: String? = null
        private var animationView: LottieAnimationView? = null
        /**
         * Kept in a field so the same Runnable instance can be removed again in onDestroyView.
         */
        private val mShowAnimationRunnable = Runnable {
            animationView?.let { it.playAnimation() }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // A missing key falls back to fragment_tutorial, but missing arguments altogether give
            // layout 0.
            layout = arguments?.getInt(ARG_LAYOUT, R.layout.fragment_tutorial) ?: 0
            isLast = arguments?.getBoolean(ARG_ISLAST, false) ?: false
            _tag = arguments?.getString(ARG_TAG)
            super.onCreate(savedInstanceState)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView =
                inflater.inflate(layout, container, false)
            // The nullable cast lets layouts without an animation_view work, since every later
            // animation call is null-safe.
            animationView = rootView.findViewById<View>(R.id.animation_view) as LottieAnimationView?
            return rootView
        }

        override fun onResume() {
            super.onResume()
            // The adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
            // resumed and plays its animation.
            startAnimation()
        }

        override fun onPause() {
            super.onPause()
            resetAnimation()
        }

        private fun startAnimation() {
            // Rewinding first makes the animation start from frame zero on every return to the
            // page, after a 200 ms delay.
            resetAnimation()
            animationView?.postDelayed(mShowAnimationRunnable, 200L)
        }

        private fun resetAnimation() {
            animationView?.pauseAnimation()
            animationView?.progress = 0f
        }

        override fun onDestroyView() {
            // Drops a still-pending start so the runnable cannot touch the view after it is gone.
            animationView?.removeCallbacks(mShowAnimationRunnable)
            animationView = null
            super.onDestroyView()
        }

        companion object {
            private const val ARG_LAYOUT = "layout"
            private const val ARG_ISLAST = "islast"
            private const val ARG_TAG = "tag"

            /**
             * Returns a new instance of this fragment for the given page layout.
             * @return [Fragment]
             */
            fun newInstance(layout: Int, isLast: Boolean, tag: String?): PlaceholderFragment {
                val fragment =
                    PlaceholderFragment()
                fragment.arguments = bundleOf(
                    ARG_LAYOUT to layout,
                    ARG_ISLAST to isLast,
                    ARG_TAG to tag
                )
                return fragment
            }
        }
    }

    /**
     * A [FragmentStatePagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    private inner class SectionsPagerAdapter(
        fm: FragmentManager,
        private val pages: List<TutorialPage>
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Each page gets its layout and tag, and is flagged as last when position equals size - 1.
         */
        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            return PlaceholderFragment.newInstance(
                pages[position].layout,
                position == pages.size - 1, pages[position].tag
            )
        }

        override fun getCount(): Int {
            return pages.size
        }
    }

    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    /**
     * The page background is always a top-to-bottom gradient; with no endColor both stops use
     * startColor, giving a solid fill.
     */
    private inner class TutorialPage(
        val layout: Int,
        startColor: Int,
        endColor: Int? = null,
        val onlyForNotLoggedIn: Boolean,
        val showSkip: Boolean,
        val tag: String
    ) {
        val background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor ?: startColor)
        )
    }

    private lateinit var tutorialPages: List<TutorialPage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppComponentProvider.appComponent.inject(this)
        val startColor = ContextCompat.getColor(this, R.color.background)

        tutorialPages = listOf(
            TutorialPage(
                R.layout.fragment_tutorial_login,
                startColor,
                onlyForNotLoggedIn = true,
                showSkip = true,
                tag = "login"
            )
        )

        _binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Guards the indexing at position 0 below, finishing at once if no page is configured.
        if (tutorialPages.isEmpty()) {
            finish()
            return
        }

        // onPageSelected is not called for the initial page, so page 0's buttons are set up here
        // by hand.
        setSkipButton(0)
        updateNextButton(0)
        binding.activityTutorialBackground.background = tutorialPages.first().background
        // The overlay starts fully transparent and holds the next page's background, ready to fade
        // in during the first drag.
        binding.backgroundOverlay.alpha = 0f
        if (tutorialPages.size > 1) {
            binding.backgroundOverlay.background = tutorialPages[1].background
        } else {
            binding.backgroundOverlay.background = null
        }

        binding.toolbar.title = ""

        // With a single page the "new features" title is left blank.
        if (tutorialPages.size == 1) {
            binding.tutorialTitle.text = ""
        } else {
            binding.tutorialTitle.setText(R.string.title_activity_tutorial_new_features)
        }

        binding.toolbar.setNavigationOnClickListener {
            if (!isFinishing) {
                finish()
            }
        }

        binding.buttonClose.setOnClickListener { // Handle button for the overlay.
            analyticsHelper.sendDevelopmentEvent("onboarding.skip")
            finish()
        }

        // The tag is written by updateNextButton, so the click follows whatever page was last
        // selected.
        binding.buttonNext.setOnClickListener {
            val tag = it.tag
            if ("login" == tag) {
                loginClicked()
            } else if ("portability" == tag) {
                identifyClicked()
            } else {
                nextClicked()
            }
        }

        // Create the adapter that will return a fragment for each tutorial page.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager, tutorialPages)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Track finger drag offset to move background colors.
            private var backgroundBasePosition = 0

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Two stacked layers swap roles on even and odd positions. Dragging from page 0 to
                // 1 gives position 0: the bottom shows page 0, the overlay shows page 1, and alpha
                // rises with the offset from 0 to 1. Once on page 1, position is 1 (odd): the
                // overlay shows page 1 at alpha 1 - 0 = 1, and the bottom shows page 2, which
                // appears as the overlay fades.
                val evenPosition = position % 2 == 0
                // The drawables are reassigned only when the base position changes, not on every
                // scroll frame.
                if (backgroundBasePosition != position) {
                    backgroundBasePosition = position
                    if (evenPosition) {
                        // Drawable A on the background, Drawable B on the front
                        binding.activityTutorialBackground.background =
                            tutorialPages[position].background // A
                        // At the last page there is no next background, so the other layer keeps
                        // its previous drawable.
                        if (position + 1 < tutorialPages.size) {
                            binding.backgroundOverlay.background =
                                tutorialPages[position + 1].background // B
                        }
                    } else {
                        // Drawable A on the front, Drawable B on the background
                        binding.backgroundOverlay.background =
                            tutorialPages[position].background // A
                        if (position + 1 < tutorialPages.size) {
                            binding.activityTutorialBackground.background =
                                tutorialPages[position + 1].background // B
                        }
                    }
                }
                // Move opacity from A to/from B based on finger movement.
                binding.backgroundOverlay.alpha = if (!evenPosition) 1 - positionOffset
                else positionOffset
            }

            override fun onPageSelected(position: Int) {
                // This updates the view model's selectedPage, which recomposes the indicator
                // below.
                tutorialViewModel.onPageSelected(position)
                // When the given page is selected, update the skip button
                setSkipButton(position)
                updateNextButton(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.pager.adapter = mSectionsPagerAdapter
        binding.indicator.apply {
            // The indicator is hidden when there is only one page.
            isVisible = tutorialPages.size > 1

            setContent {
                // collectAsState recomposes PagerIndicator whenever selectedPage emits a new
                // index.
                val currentPage = tutorialViewModel.selectedPage.collectAsState()

                AreenaTheme {
                    PagerIndicator(
                        pages = tutorialPages.size,
                        selectedIndex = currentPage.value
                    )
                }
            }
        }
    }

    /**
     * It stores the page tag on the button for the click handler and picks the button text from
     * that tag and the page position.
     */
    private fun updateNextButton(position: Int) {
        val page = tutorialPages[position]
        val isLastPage = position == tutorialPages.size - 1
        binding.buttonNext.tag = page.tag

        when (page.tag) {
            "login" -> {
                // Logged-in users see "done" on the login page, since loginClicked then just
                // closes.
                binding.buttonNext.text = if (currentUser.isLoggedIn()) {
                    resources.getString(R.string.tutorial_done)
                } else {
                    resources.getString(R.string.tutorial_login)
                }
            }

            "portability" -> {
                binding.buttonNext.setText(R.string.identification_button_text)
            }

            else -> binding.buttonNext.setText(
                if (isLastPage) {
                    // For untagged pages, the last page shows "done" and earlier pages show
                    // "next", matching nextClicked.
                    R.string.tutorial_done
                } else {
                    R.string.tutorial_next
                }
            )
        }
    }

    private fun setSkipButton(position: Int) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.buttonClose.visibility =
            if (tutorialPages[position].showSkip) View.VISIBLE else View.GONE
    }

    private fun nextClicked() {
        // It advances one page with a smooth scroll; on the last page it closes the tutorial
        // instead.
        if (binding.pager.currentItem + 1 < tutorialPages.size) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
        } else {
            finish()
        }
    }

    private fun loginClicked() {
        // Both branches finish; only a user who is not logged in first gets the analytics event
        // and the login web view.
        if (currentUser.isLoggedIn()) {
            finish()
        } else {
            analyticsHelper.sendDevelopmentEvent("onboarding.login")
            loginService.showTunnusWebview(this, 0, emptyMap())
            finish()
        }
    }

    private fun identifyClicked() {
        loginService.showTunnusWebview(this, 3, emptyMap())
        finish()
    }

    /**
     * All exits that go through finish mark the tutorial as shown in the view model before the
     * activity closes.
     */
    override fun finish() {
        tutorialViewModel.setTutorialShown()
        super.finish()
    }

    override fun onStop() {
        // Login dialogs are dismissed only when the activity stops without finishing, for example
        // when it is sent to the background.
        if (isFinishing.not()) {
            loginService.dismissDialogs()
        }
        super.onStop()
    }

}
