/*
 * Fragment that shows a programme guide for one date. The title shows the date and opens a date
 * picker, and the two images step one day forward or back. The date, selected tab and media
 * context live in AppUiEpgViewModel. Each load builds a content pointer from that state and
 * replaces the child AppUiViewFragment in epg_content, carrying over the selected tab. Content is
 * first loaded on resume when none exists, and toolbar updates are passed to the child.
 */
package fi.melrivia.areena.appui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.fragment.AppUiViewFragment
import fi.melrivia.areena.appui.fragment.ToolbarContainer
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.extensions.minusDays
import fi.melrivia.areena.extensions.plusDays
import fi.melrivia.areena.interfaces.ICustomStackFragment
import fi.melrivia.areena.service.ContextualService
import app.ui.binding.ThreeImageBinding
import fi.melrivia.areena.ui.dialog.DatePickerDialogFragment
import fi.melrivia.areena.util.argumentNullable
import timber.log.Timber
import java.util.Date

class AppUiEpgFragment : AppUiFragment(), DatePickerDialogFragment.DatePickerCallbacks, ToolbarContainer, ICustomStackFragment {

    private var _binding: ThreeImageBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val appUiEpgViewModel: AppUiEpgViewModel by viewModels()
    private var mediaContext: ContextualService.ContextType? by argumentNullable()
    /**
     * Holds the most recently created child fragment; while it is non-null, onResume does not load
     * again.
     */
    var content: AppUiViewFragment? = null

    companion object {
        fun newInstance(contextOverride: String? = null) =
            AppUiEpgFragment().apply {
                // "radio" maps to RADIO and any other non-null string maps to TV. A null override
                // leaves the argument unset, so onCreate does not touch the view model's context.
                mediaContext = when (contextOverride) {
                    "radio" -> ContextualService.ContextType.RADIO
                    null -> null
                    else -> ContextualService.ContextType.TV
                }
            }
    }

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaContext?.let {
            appUiEpgViewModel.mediaContext = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ThreeImageBinding.inflate(inflater, container, false)
        binding.titleView.text = appUiEpgViewModel.currentDateFormatted
        binding.titleView.setOnClickListener {
            val datePicker = DatePickerDialogFragment.newInstance(appUiEpgViewModel.currentDate).apply {
                // The target fragment lets the dialog deliver the chosen date back through
                // onDatePicked.
                setTargetFragment(this@AppUiEpgFragment, 0)
            }
            datePicker.show(parentFragmentManager, "datePicker")
        }
        binding.firstImage.setOnClickListener {
            loadContent(appUiEpgViewModel.currentDate.plusDays(1))
        }
        binding.secondImage.setOnClickListener {
            loadContent(appUiEpgViewModel.currentDate.minusDays(1))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skips both loading and the toolbar update while this fragment is not in the current
        // stack.
        if (isNotInCurrentStack()) return
        if (content == null) {
            loadContent()
        }
        updateToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * With no date the current date is reloaded. Before the child is replaced, its tab index is
     * saved so the new child opens on the same tab.
     */
    private fun loadContent(newDate: Date? = null) {
        Timber.d("AppUiEpgFragment loadContent")
        newDate?.let {
            appUiEpgViewModel.currentDate = it
        }
        content?.let {
            appUiEpgViewModel.selectedTabIndex = it.currentTabIndex
            Timber.d("AppUiEpgFragment loadContent selectedTabIndex: ${appUiEpgViewModel.selectedTabIndex}")
        }
        binding.titleView.text = appUiEpgViewModel.currentDateFormatted

        // A hidden fragment that already has content only updates the date and title; the new date
        // is loaded the next time it is visible.
        if (isVisible || content == null) {
            val pointer = appUiEpgViewModel.generateContentPointer()
            val viewFragment = AppUiViewFragment.newInstance(pointer, ImageAppUiViewFragmentAdapter::class.java, true).apply {
                this@AppUiEpgFragment.content = this
            }

            Timber.d("AppUiEpgFragment loadContent isVisible")
            // commitNow attaches the child synchronously, so setTabIndex runs on a fragment that
            // is already added. The transaction is skipped while the activity is gone, finishing
            // or destroyed.
            if (activity != null && activity?.isDestroyed == false && activity?.isFinishing == false) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.epg_content, viewFragment, "content").commitNow()
                viewFragment.setTabIndex(appUiEpgViewModel.selectedTabIndex)
            }
        }
    }

    override fun onDatePicked(date: Date) {
        loadContent(date)
    }

    override fun updateToolbar() {
        // Toolbar handling is passed to whichever view fragment currently fills epg_content.
        val appUiFragment = childFragmentManager.findFragmentById(R.id.epg_content)
        if (appUiFragment is AppUiViewFragment) {
            appUiFragment.updateToolbar()
        }
    }
}
