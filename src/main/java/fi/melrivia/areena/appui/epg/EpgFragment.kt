/*
 * Shows one day's TV or radio guide as a pager fragment nested in its layout, with a tappable date
 * title and a previous-day button. The media context arrives as a fragment argument and is copied
 * into the view model in onCreate. Together with the view model's date, it decides the guide URL.
 * Every date change, whether from the picker or from the previous-day click, goes through
 * loadContent. That method keeps the old pager's tab index, swaps in a new pager and updates the
 * title.
 */
package fi.melrivia.areena.appui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import click.DialogClickListener
import com.yle.webtv.R
import app.ui.binding.ThreeImageBinding
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.fragment.AppUiViewPagerFragment
import fi.melrivia.areena.appui.fragment.Dismissible
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.dialog.DatePickerDialogFragment
import fi.melrivia.areena.util.argumentNullable
import timber.log.Timber
import java.util.Date
import java.util.Locale

class EpgFragment : AppUiFragment(), DatePickerDialogFragment.DatePickerCallbacks, Dismissible {

    companion object {
        fun create(contentMediaType: String?): EpgFragment {
            val fragment = EpgFragment()

            // "radio" selects the radio guide, any other given type the TV guide
            val mediaContext = when (contentMediaType) {
                null -> null
                "radio" -> ContextualService.ContextType.RADIO
                else -> ContextualService.ContextType.TV
            }
            fragment.mediaContext = mediaContext
            return fragment
        }
    }

    private var binding: ThreeImageBinding? = null
    private var contentFragment: AppUiViewPagerFragment? = null

    val viewModel: AppUiEpgViewModel by viewModels()
    private var mediaContext: ContextualService.ContextType? by argumentNullable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a non-null argument is copied, so a null one lets the view model fall back on the
        // current TV or radio context.
        mediaContext?.let {
            Timber.d("mediaContext=$it")
            viewModel.mediaContext = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThreeImageBinding.inflate(inflater, container, false)

        binding!!.titleView.text = viewModel.uiDateFormat.format(viewModel.currentDate)
        // The picker reports back through onDatePicked because this fragment is set as its target.
        binding!!.titleView.setOnClickListener {
            DatePickerDialogFragment.newInstance(viewModel.currentDate).apply {
                setTargetFragment(this@EpgFragment, 0)
            }.show(parentFragmentManager, "datePicker")
        }
        binding!!.secondImage.setOnClickListener(DialogClickListener(this, 1))
        binding!!.firstImage.setOnClickListener(EpgClickListener(this, 0))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // When isNotInCurrentStack() is true, resume neither loads nor dismisses anything.
        if (isNotInCurrentStack()) {
            return
        }

        // Only the first resume builds content, and later resumes keep the existing pager and its
        // tabs.
        if (contentFragment == null) {
            loadContent(null)
        }

        // Every resume that passes the stack check ends by forwarding dismiss to the pager in
        // epg_content, if one is attached.
        dismiss()
    }

    /**
     * Needs binding to exist, so it can only run between onCreateView and onDestroyView. A null
     * date reloads the view model's current date.
     */
    fun loadContent(date: Date?) {
        Timber.d("AppUiEpgFragment loadContent")

        date?.let { viewModel.currentDate = date }

        // Saves the outgoing pager's position first so the replacement opens on the same tab.
        contentFragment?.let {
            viewModel.selectedTabIndex = it.lastPosition
            Timber.d(
                "AppUiEpgFragment loadContent selectedTabIndex: %s",
                viewModel.selectedTabIndex
            )
        }

        binding!!.titleView.text = viewModel.uiDateFormat.format(viewModel.currentDate)

        // While the fragment is hidden, an existing pager is not rebuilt, although the date and
        // the title still change.
        if (isVisible || contentFragment == null) {
            val mediaContext: ContextualService.ContextType =
                viewModel.mediaContext ?: if (viewModel.contextualService.isTvContext()) ContextualService.ContextType.TV else ContextualService.ContextType.RADIO

            val formattedDate: String = viewModel.apiDateFormat.format(viewModel.currentDate)

            Timber.d("mediaContext=$mediaContext formattedDate=$formattedDate")

            var source: AppUiPointer? = null
            // Without an API URL config, the source stays null and the pager is created with a
            // null source.
            viewModel.configurationManager.apiUrlConfig?.let { apiUrlConfig ->
                val guidesBaseUrl: String =
                    apiUrlConfig.appUIUrl + "/v1/ui/"
                // The lowercased enum name gives tv or radio, matching generateContentPointer; for
                // example, RADIO gives views/radio-guides/ followed by the zero-padded date and
                // .json.
                val guidesUrl: String =
                    guidesBaseUrl + "views/" +
                            mediaContext.name.lowercase(Locale.ROOT) +
                            "-guides/" + formattedDate + ".json"

                source = AppUiPointer(guidesUrl, null, listOf("yle-api"))
            }

            val fragment = AppUiViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("arg_force_internal_tabs", true)
                    putSerializable("arg_source", source)
                    putString("arg_adapter_class", ImageAppUiViewFragmentAdapter::class.java.canonicalName)
                }
            }
            // Stored before the activity check, so a later call treats it as the current pager
            // even if it was never committed.
            contentFragment = fragment

            Timber.d("AppUiEpgFragment loadContent isVisible")
            val activity = activity ?: return
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }

            // commit() is asynchronous, so the new pager's views may not exist yet when the lines
            // below run.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.epg_content, fragment, "content")
                .commit()

            val selectedTabIndex = viewModel.selectedTabIndex
            fragment.lastPosition = selectedTabIndex
            if (selectedTabIndex < fragment.childViews.size) {
                fragment.binding?.pager?.setCurrentItem(selectedTabIndex)
            }
        }
    }

    override fun dismiss() {
        val fragment: AppUiViewPagerFragment? =
            childFragmentManager.findFragmentById(R.id.epg_content) as? AppUiViewPagerFragment
        fragment?.let {
            it.dismiss()
        }
    }

    override fun onDatePicked(date: Date) {
        loadContent(date)
    }

}
