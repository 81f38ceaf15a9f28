/*
 * Shows the programme guide for one day. The guide is a child AppUiViewFragment loaded from a URL
 * that contains the date. The date picker, next button and previous button each change currentDate
 * and call loadContent, which builds the URL and replaces the child in epg_content. The selected
 * tab is read from the old child and passed to the new one, so moving between days keeps the tab.
 * currentDate and selectedTabIndex are saved across recreation by the Icepick helper.
 */
package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.common.collect.Lists;
import com.squareup.otto.Bus;

import fi.melrivia.areena.ObjectGraphProvider;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.appui.fragment.adapter.ImageAppUiViewFragmentAdapter;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.AppUiViewGuide;
import fi.melrivia.areena.interfaces.ICustomStackFragment;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.shared.databinding.FragmentEpgBinding;
import fi.melrivia.areena.ui.dialog.DatePickerDialogFragment;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.Utils;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class AppUiEpgFragment extends AppUiFragment
        implements DatePickerDialogFragment.DatePickerCallbacks, ToolbarContainer, ICustomStackFragment {

    private static final String ARG_APP_UI_VIEW = "arg_app_ui_view";
    private static final String ARG_CONTEXT = "arg_context";
    /**
     * -1 means no tab has been captured yet. It is passed unchanged to setCurrentTabIndex.
     */
    protected int selectedTabIndex = -1;

    FragmentEpgBinding binding;

    AppUiViewFragment content;

    /**
     * Null until onCreate, unless the Icepick helper restored it.
     */
    protected DateTime currentDate;

    /**
     * A context taken from the arguments. When it is null, loadContent picks tv or radio from
     * ContextualService.
     */
    private String mContext;

    @Inject
    protected AreenaApiService areenaApiService;

    @Inject
    protected Bus bus;

    @Inject
    protected ContextualService contextualService;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    public AppUiEpgFragment() {
    }

    public static Fragment newInstance(AppUiViewGuide epgInfo, String mContext) {
        AppUiEpgFragment fragment = new AppUiEpgFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_APP_UI_VIEW, epgInfo);
        args.putString(ARG_CONTEXT, mContext);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(AppUiViewGuide epgInfo) {
        return newInstance(epgInfo, null);
    }

    @Override
    protected void handleInjection() {
        ObjectGraphProvider.getObjectGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set when nothing was restored. Shifting back four hours means that at 02:00 the
        // guide opens on the previous day, because the time becomes 22:00 of that day.
        if (currentDate == null) {
            currentDate = new DateTime();
            // Show the last part of previous day
            currentDate = currentDate.minusHours(4);
        }

        if (getArguments() != null) {
            String tempContext = getArguments().getString(ARG_CONTEXT);
            // A missing context argument leaves mContext null.
            if (tempContext != null) {
                mContext = tempContext;
            }
        }

    }

    @Override
    public void onPause() {
        if (content != null) {
            // Captures the tab before the state is saved, so the Icepick helper stores the current
            // tab.
            selectedTabIndex = content.getCurrentTabIndex();
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEpgBinding.inflate(inflater, container, false);
        binding.datePicker.setText(DateTimeFormat.forPattern("d.M.yyyy").print(currentDate));
        binding.datePicker.setOnClickListener(v -> {
            DialogFragment datePicker = DatePickerDialogFragment.newInstance(currentDate.toDate());
            // The target fragment lets the dialog hand the chosen date back through onDatePicked.
            datePicker.setTargetFragment(AppUiEpgFragment.this, 0);
            datePicker.show(getParentFragmentManager(), "datePicker");
        });

        binding.nextDate.setOnClickListener(v -> {
            // plusDays keeps the time of day, and only the date part reaches the URL.
            currentDate = currentDate.plusDays(1);
            loadContent();
        });

        binding.previousDate.setOnClickListener(v -> {
            currentDate = currentDate.minusDays(1);
            loadContent();
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNotInCurrentStack()) return;
        // The child is built only once here. Later reloads come from date changes.
        if (content == null) {
            loadContent();
        }

        updateToolbar();
    }

    private void loadContent() {
        Timber.d("AppUiEpgFragment loadContent");
        // Reads the tab from the child being replaced, so the new day opens on the same tab.
        if (content != null) {
            selectedTabIndex = content.getCurrentTabIndex();
            Timber.d("AppUiEpgFragment loadContent selectedTabIndex: %s", selectedTabIndex);
        }

        // Requires the view to exist, because binding is null after onDestroyView. The callers are
        // onResume and the click listeners, which run while the view is present.
        binding.datePicker.setText(DateTimeFormat.forPattern("d.M.yyyy").print(currentDate));
        // Only the date part enters the URL, so the time of day (including the four-hour shift)
        // affects only which day is chosen.
        String formattedDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(currentDate);
        String baseUrl = Utils.INSTANCE.getAppConfig().getApiUrlConfig().getAppUIUrl() + "/v1/ui/";

        // The URL has the form base + /v1/ui/views/ + context + -guides/ + the date + .json. For
        // example, with no context argument in a TV context, the path ends in views/tv-guides/
        // followed by the date and .json.
        AppUiPointer pointer = new AppUiPointer(
                baseUrl + "views/" + (mContext != null ? mContext : (contextualService.isTvContext() ? "tv" : "radio")) + "-guides/" + formattedDate + ".json", null,
                Lists.newArrayList("yle-api")
        );
        // When the fragment is not visible and a child already exists, only the date label and
        // pointer are updated and the child is not replaced.
        if (isVisible() || content == null) {
            content = (AppUiViewFragment) AppUiViewFragment.newInstance(pointer, ImageAppUiViewFragmentAdapter.class, true);
            content.setCurrentTabIndex(selectedTabIndex);
            Timber.d("AppUiEpgFragment loadContent isVisible");
            Activity activity = getActivity();
            // The content field is reassigned even when this commit is skipped because the
            // activity is finishing or destroyed.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.epg_content, content, "content")
                        .commit();
            }
        }
    }

    @Override
    public void onDatePicked(Date date) {
        // The picked Date becomes currentDate as given, including whatever time of day it carries.
        currentDate = new DateTime(date);
        loadContent();
    }

    @Override
    public void updateToolbar() {
        // Looks up the attached child by container id rather than using the content field, so the
        // fragment that is really shown updates the toolbar.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.epg_content);
        if (fragment instanceof AppUiViewFragment) {
            ((AppUiViewFragment) fragment).updateToolbar();
        }
    }

}
