package fi.melrivia.areena.appui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fi.melrivia.areena.event.LoginStateChangedEvent;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.event.ToolbarChangedEvent;
import fi.melrivia.areena.interfaces.ICustomStackActivity;
import fi.melrivia.areena.interfaces.ICustomStackFragment;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.viewmodels.AppUiFragmentViewModel;

import icepick.Icepick;

import org.joda.time.DateTime;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Base of the App UI screens: holds the five injected members, runs the subclass injection once on
 * attach, keeps Icepick state, tracks whether the fragment is paused and tells subclasses about
 * login changes while started.
 */
public abstract class AppUiFragment extends HiltBaseFragment {

    @Inject
    public AnalyticsHelper analyticsHelper;

    @Inject
    public RxBus bus;

    @Inject
    public AbstractLoginService loginService;

    @Inject
    public CurrentUser currentUser;

    @Inject
    public UserUpdateStates userUpdateStates;

    private boolean fragmentPaused = true;

    /**
     * When the fragment was last paused; user data updated after it makes the shown content stale.
     */
    private DateTime pausedAt;

    private Subscription loginStateSubscription;

    /**
     * Injects the subclass members; HiltBaseFragment calls this from both onAttach overloads, the
     * injected flag keeps it to one run.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            handleInjection();
        }
    }

    /**
     * Subclasses inject themselves into the graph here. The default injects nothing.
     */
    protected void handleInjection() {
    }

    /**
     * Called once the view exists, to (re)load the content shown in it.
     */
    public void initializeUI() {
    }

    /**
     * Called while started when the login state changes.
     */
    protected void onLoginStatusChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bus != null) {
            loginStateSubscription = bus.getEvents()
                    .filter(event -> event instanceof LoginStateChangedEvent)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(event -> onLoginStatusChanged(), throwable -> timber.log.Timber.e(throwable));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentPaused = false;
    }

    @Override
    public void onPause() {
        fragmentPaused = true;
        pausedAt = fi.melrivia.areena.util.Utils.INSTANCE.getCurrentTime();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (loginStateSubscription != null) {
            loginStateSubscription.unsubscribe();
            loginStateSubscription = null;
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * True between onPause and the next onResume, and before the first resume.
     */
    public boolean isFragmentPaused() {
        return fragmentPaused;
    }

    /**
     * True when the user's data (login, favourites, operations) changed while this fragment was
     * paused, so what it shows must be loaded again.
     */
    public boolean hasPendingReload() {
        DateTime lastUpdated = userUpdateStates != null ? userUpdateStates.getLastUpdated() : null;
        return pausedAt != null && lastUpdated != null && lastUpdated.isAfter(pausedAt);
    }

    /**
     * A custom stack fragment restored into a stack other than the one the activity restores is
     * not in the current stack: it loads nothing and leaves the toolbar alone. While a web link's
     * view (the guide from a link) is shown on top, the restore doesn't apply.
     */
    public boolean isNotInCurrentStack() {
        Activity activity = getActivity();
        if (!(this instanceof ICustomStackFragment) || !(activity instanceof ICustomStackActivity)) {
            return false;
        }
        ICustomStackActivity stackActivity = (ICustomStackActivity) activity;
        if (!stackActivity.isRestored() || stackActivity.isWebLinkContainerVisible()) {
            return false;
        }
        Fragment root = this;
        while (root.getParentFragment() != null) {
            root = root.getParentFragment();
        }
        String restoredParentTag = stackActivity.getRestoredParentTag();
        return restoredParentTag != null && !restoredParentTag.equals(root.getTag());
    }

    /**
     * The toolbar counts as expanded unless the activity says otherwise.
     */
    public boolean getToolbarExpanded() {
        Activity activity = getActivity();
        return !(activity instanceof ToolbarChangedEvent.ToolbarChangedEventListener)
                || ((ToolbarChangedEvent.ToolbarChangedEventListener) activity).isToolbarExpanded();
    }

    public AppUiFragmentViewModel getAppUiFragmentViewModel() {
        return new ViewModelProvider(this).get(AppUiFragmentViewModel.class);
    }

    public void enableAccessibility() {
        View view = getView();
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }

    public void disableAccessibility() {
        View view = getView();
        if (view != null) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}
