/*
 * Base for player screens: it restores saved playback state, builds the tab pager from a list of
 * views, and drives the favorite and notification menu items from the login service. Each item has
 * an update method that fetches the current server state when logged in, and a toggle method that
 * adds or removes it. Both methods go through an icon setter that also records whether a click
 * should act. The cached favorite and notification cards decide whether a toggle adds or removes.
 * Profile requests are collected in one composite subscription that is cleared when the screen
 * stops.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.Analytics;
import fi.melrivia.areena.appui.model.AppUiView;
import fi.melrivia.areena.appui.model.ProgramView;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.IconState;
import fi.melrivia.areena.ui.adapter.SeriesPagerAdapter;
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver;
import fi.melrivia.areena.util.Utils;

import icepick.Icepick;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Subclasses supply injection, tab visibility and sharing; favorites and notifications only appear
 * once mEpisodeCard is set and the program view is not live, because both ids come from these
 * fields.
 */
public abstract class AbstractPlayerActivity extends AreenaBaseActivity {
    public static final String EXTRA_ITEM_INFO = "extra_item_info";
    public static final String EXTRA_POINTER = "extra_pointer";
    public static final String EXTRA_START_TIME_OVERRIDE = "extra_start_time_override";
    public static final String EXTRA_PROGRAM_VIEW = "extra_pointer_program_view";
    public static final String EXTRA_IS_SIMULCAST = "extra_is_simulcast";

    protected static final String TAG_PLAYER = "tag_player";

    @BindView(R.id.sliding_tabs)
    protected TabLayout tabLayout;

    @BindView(R.id.pager)
    protected ViewPager mViewPager;

    @Inject
    protected AbstractLoginService loginService;
    @Inject
    protected ContextualService contextualService;
    @Inject
    protected CastController castController;
    @Inject
    protected EpisodeInfoProvider episodeInfoProvider;
    @Inject
    protected Bus bus;
    @Inject
    protected ShareService shareService;

    /**
     * Saved and restored across recreation, together with mProgramView and mEpisodeCard, by the
     * Icepick state helper.
     */
    protected MediaPlayerCombo mPlayableItem;

    /**
     * When its isLive() is true, both profile ids resolve to null, which hides the favorite and
     * notification items.
     */
    protected ProgramView mProgramView;
    /**
     * Source of the favoritable id and of the series id used for notifications; while null, both
     * menu items stay hidden.
     */
    protected ViewModelCard mEpisodeCard;
    private PagerAdapter mPager;

    /**
     * Null until the options menu is created; icon updates made before then are dropped, and their
     * clickable flag is not recorded.
     */
    private MenuItem favoriteMenuItem;
    private MenuItem notificationMenuItem;
    /**
     * Non-null means the item is currently a favorite, so a toggle removes it; null means a toggle
     * adds it. notificationCard follows the same rule for the series subscription.
     */
    protected ViewModelCard favoriteCard;
    protected ViewModelCard notificationCard;

    /**
     * Kept so that a repeated update cancels the lookup still in flight before starting another,
     * leaving only the latest reply to set the icon.
     */
    private Subscription mGetFavSub;
    private Subscription mGetNotificationSub;
    /**
     * These mirror the enabled state last applied to each menu item; while false, toggles ignore
     * the click, which covers a press that arrives after the item was disabled.
     */
    private boolean favoriteClickable;
    private boolean notificationClickable;

    /**
     * Holds every profile request; clear() cancels them all but leaves the composite usable, so
     * requests made after the screen returns can still be added.
     */
    private final CompositeSubscription profileSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before state restore and before any later lifecycle call that
        // reads loginService or castController.
        handleInjection();
        // On first launch the bundle is null, so the three saved fields stay null.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    abstract protected void handleInjection();

    @Override
    protected void onStop() {
        // Cancels pending favorite and notification requests so their callbacks stop changing the
        // menu while the screen is stopped.
        profileSubscriptions.clear();
        if (!isFinishing()) {
            // Dismiss login dialogs when stopped without finishing
            loginService.dismissDialogs();
        }
        super.onStop();
    }

    @SuppressWarnings("unused")
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes both icons each time the screen comes to the foreground, so they follow the
        // current login and profile state.
        updateFavoriteAndNotification();
    }

    @SuppressWarnings("unused")
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the saved fields are added to the bundle the framework has already
        // filled.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected boolean isCastConnected() {
        return castController.isCastConnected();
    }

    protected void sendAnalytics(final Analytics analytics) {
        analyticsHelper.sendAnalytics(analytics);
    }

    abstract protected void setTabsVisibility(int visibility);

    abstract protected void shareItem();

    /**
     * A null list leaves the pager untouched; otherwise each view becomes one tab page.
     */
    protected void setupPager(final List<AppUiView> tabViews) {
        if (tabViews != null) {
            setupPagerAdapter(new SeriesPagerAdapter(getSupportFragmentManager(), tabViews), tabViews.size());
        }
    }

    /**
     * Does nothing when the layout has no tab strip, so in that case the pager gets no adapter
     * here either.
     */
    private void setupPagerAdapter(final PagerAdapter pagerAdapter, final int numTabs) {
        if (tabLayout != null) {
            mPager = pagerAdapter;
            mViewPager.setAdapter(mPager);
            // Examples: one tab hides the strip and detaches it from the pager; three tabs show it
            // fixed and filling the width; five tabs show it scrollable and centered.
            final int visibility = numTabs > 1 ? View.VISIBLE : View.GONE;
            tabLayout.setVisibility(visibility);
            setTabsVisibility(visibility);
            // Always use fixed tab mode for 1-4 tabs
            tabLayout.setTabMode(numTabs > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            // Fill available width for 1-4 tabs
            tabLayout.setTabGravity(numTabs > 4 ? TabLayout.GRAVITY_CENTER : TabLayout.GRAVITY_FILL);
            // Passing null for a single tab keeps the hidden strip unlinked from the pager.
            tabLayout.setupWithViewPager(numTabs > 1 ? mViewPager : null);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources inflate into the same menu, so the favorite and notification items
        // from the second one are found next to the player items.
        getMenuInflater().inflate(R.menu.player, menu);
        getMenuInflater().inflate(R.menu.series_details_menu_v2, menu);
        favoriteMenuItem = menu.findItem(R.id.action_favorite);
        notificationMenuItem = menu.findItem(R.id.action_notification);
        // Needed here because updates made in onResume before the menu existed were dropped by the
        // null checks on the menu items.
        updateFavoriteAndNotification();

        // Set up the cast button when Play Services are available
        if (Utils.INSTANCE.isGooglePlayServicesInstalledAndUpToDate(this)) {
            try {
                // If creating the cast button throws, the error is swallowed so the rest of the
                // menu still shows.
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
            } catch (RuntimeException e) {
                // Continue without a cast button
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateUp();
                return true;
            case R.id.action_favorite:
                toggleFavorite();
                return true;
            case R.id.action_notification:
                toggleNotification();
                return true;
            case R.id.action_share:
                shareItem();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * With no parent declared, the press does nothing. When this activity is the task root or up
     * should recreate the task, a synthetic back stack is built, so up leads into the app's parent
     * screen instead of leaving the app.
     */
    protected void navigateUp() {
        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                // This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack
                Timber.d("Recreate back stack");
                TaskStackBuilder.create(this)
                    // Add all of this activity's parents to the back stack
                    .addNextIntentWithParentStack(upIntent)
                    // Navigate up to the closest parent
                    .startActivities();
            } else {
                // This activity is part of this app's task, so simply
                // navigate up to the logical parent activity.
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
    }

    @Override
    public void finish() {
        // Clear analytics context
        analyticsHelper.setContext(null);
        super.finish();
    }

    /**
     * Opens the login web view with request code 0 and no extra parameters; both toggles use it
     * when no user is logged in.
     */
    private void showLogin() {
        loginService.showTunnusWebview(
                this,
                0,
            Collections.emptyMap());
    }

    /**
     * Shows nothing when the current layout has no player_root view.
     */
    protected void trySnack(final String message) {
        final View view = findViewById(R.id.player_root);
        if (view != null) {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.accent));
            snackbar.show();
        }
    }

    /**
     * Drops the cached cards and hides both items; a later toggle would treat both as not set.
     */
    protected void clearFavoriteAndNotification() {
        favoriteCard = null;
        notificationCard = null;
        updateFavoriteIcon(false, IconState.HIDDEN);
        updateNotificationIcon(false, IconState.HIDDEN);
    }

    protected void updateFavoriteAndNotification() {
        updateFavorite();
        updateNotification();
    }

    /**
     * Sets the enabled state and the icon together. The clickable flag is only recorded when the
     * menu item exists, so before the menu is created it keeps its previous value.
     */
    protected void updateFavoriteIcon(final boolean clickable, final IconState state) {
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setEnabled(clickable);
            switch (state) {
                case HIDDEN:
                    favoriteMenuItem.setVisible(false);
                    break;
                case DISABLED:
                    favoriteMenuItem.setVisible(true);
                    favoriteMenuItem.setIcon(R.drawable.ic_favorite_disabled_24dp);
                    break;
                case NORMAL:
                    favoriteMenuItem.setVisible(true);
                    favoriteMenuItem.setIcon(R.drawable.ic_favorite_24dp);
                    break;
                case COLORED:
                    favoriteMenuItem.setVisible(true);
                    favoriteMenuItem.setIcon(R.drawable.ic_favorite_red_24dp);
                    break;
            }
            favoriteClickable = clickable;
        }
    }

    /**
     * Reports a visit to the favorite on the server. It prefers the series id and falls back to
     * the card's own id, and it is skipped when logged out or when both ids are null.
     */
    private void patchFavoriteVisited() {
        if (favoriteCard != null) {
            final String favoritableId = favoriteCard.getSeriesId() != null ? favoriteCard.getSeriesId() : favoriteCard.getId();
            if (loginService.isLoggedIn() && favoritableId != null) {
                final Subscription subscription = loginService.patchFavoriteVisited(favoritableId)
                    .subscribe(
                        response -> Timber.d("Patch favorites successfully"),
                        throwable -> Timber.e(throwable, "Failed to patch favorites")
                    );

                profileSubscriptions.add(subscription);

            }
        }
    }

    /**
     * There are three outcomes. With no id, the icon is hidden. When logged out, it shows
     * clickable so that a click can open login. When logged in, it shows disabled until the server
     * answers with the current favorite.
     */
    protected void updateFavorite() {
        final String favoritableId = getFavoritableId();
        if (favoritableId == null) {
            updateFavoriteIcon(false, IconState.HIDDEN);
        } else if (!loginService.isLoggedIn()) {
            updateFavoriteIcon(true, IconState.NORMAL);
        } else {
            // Always set as disabled during request
            updateFavoriteIcon(false, IconState.DISABLED);
            // Cancels the previous lookup so that a slow, older reply cannot overwrite this one.
            if (mGetFavSub != null) {
                mGetFavSub.unsubscribe();
            }
            final Subscription subscription = mGetFavSub = loginService.getFavorite(favoritableId)
                .subscribe(new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                        // On failure the item is treated as not a favorite but stays clickable, so
                        // the next click tries to add it.
                        favoriteCard = null;
                        updateFavoriteIcon(true, IconState.NORMAL);
                    }

                    @Override
                    public void onNext(final ViewModelCard favorite) {
                        favoriteCard = favorite;
                        // Does nothing when the lookup returned null, because there is then no
                        // card to report a visit for.
                        patchFavoriteVisited();
                        updateFavoriteIcon(true, (favorite != null) ? IconState.COLORED : IconState.NORMAL);
                    }
                });

            profileSubscriptions.add(subscription);
        }
    }

    /**
     * Null means this screen has no favorite action, which is the case in live view or before an
     * episode card is known.
     */
    protected String getFavoritableId() {
        // Favorites are not available in live view
        return isLiveView() ? null : (mEpisodeCard != null ? mEpisodeCard.getFavoritableId() : null);
    }

    /**
     * Order matters. When logged out, login opens even if the item is disabled. When logged in but
     * not clickable, the click is dropped. Otherwise the cached card chooses between add and
     * remove.
     */
    private void toggleFavorite() {
        if (!loginService.isLoggedIn()) {
            showLogin();
        } else if (!favoriteClickable) {
            // We can get here if the menu button is clicked and press feedback shows, but the button is already told to
            // be disabled, so don't do anything
        } else {
            final String favoritableId = getFavoritableId();
            if (favoritableId != null) {
                // The icon switches at once to the expected result but stays disabled until the
                // reply re-enables it; if adding fails, it falls back to the plain icon.
                if (favoriteCard == null) {
                    // Always set as disabled during request
                    updateFavoriteIcon(false, IconState.COLORED);
                    final Subscription subscription = loginService.addFavorite(favoritableId)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                                          @Override
                                          public void onError(final Throwable e) {
                                              super.onError(e);
                                              updateFavoriteIcon(true, IconState.NORMAL);
                                          }

                                          @Override
                                          public void onNext(final ViewModelCard favorite) {
                                              favoriteCard = favorite;
                                              updateFavoriteIcon(true, (favorite != null) ? IconState.COLORED : IconState.NORMAL);
                                          }
                                      });

                    profileSubscriptions.add(subscription);
                    // The snackbar is shown as soon as the request starts, before any reply
                    // arrives.
                    trySnack(getResources().getString(R.string.favorite_added));
                } else {
                    updateFavoriteIcon(false, IconState.NORMAL);
                    // Removal uses the profile item id from the card's labels rather than the
                    // favoritable id used for adding.
                    final Subscription subscription = loginService.removeFavorite(favoriteCard.getLabels().getProfileItemId())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ErrorIgnoringSimpleObserver<Boolean>() {
                                          @Override
                                          protected void onError(final AppUiErrorPage page) {
                                              super.onError(page);
                                              // If the remove request fails, we still set this to active
                                              updateFavoriteIcon(true, IconState.COLORED);
                                          }

                                          @Override
                                          public void onNext(final Boolean result) {
                                              // A false result means the favorite was not removed,
                                              // so the cached card is kept and the colored icon
                                              // comes back.
                                              if (result) {
                                                  favoriteCard = null;
                                              }
                                              updateFavoriteIcon(true, result ? IconState.NORMAL : IconState.COLORED);
                                          }
                                      });

                    profileSubscriptions.add(subscription);
                    trySnack(getResources().getString(R.string.favorite_removed));
                }
            }
        }
    }

    private String getNotificationSubscriptionId() {
        // Notifications are subscribed per series and are not available in live view
        return isLiveView() ? null : (mEpisodeCard != null ? mEpisodeCard.getSeriesId() : null);
    }

    /**
     * False when no program view has been restored or set.
     */
    protected boolean isLiveView() {
        return mProgramView != null && mProgramView.isLive();
    }

    /**
     * Works like toggleFavorite, but also requires up-to-date Play Services; when they are missing
     * or outdated, a dialog is shown and no request is made.
     */
    private void toggleNotification() {
        if (!loginService.isLoggedIn()) {
            showLogin();
        } else if (!Utils.INSTANCE.isGooglePlayServicesInstalledAndUpToDate(this)) {
            Utils.INSTANCE.showRequiresGoogleServicesDialog(this);
        } else if (!notificationClickable) {
            // We can get here if the menu button is clicked and press feedback shows, but the button is already told to
            // be disabled, so don't do anything
        } else {
            final String notificationSubscriptionId = getNotificationSubscriptionId();
            if (notificationSubscriptionId != null) {
                // Uses the same pattern as favorites: the subscribed icon appears at once,
                // disabled, until the reply re-enables it.
                if (notificationCard == null) {
                    // Always set as disabled during request
                    updateNotificationIcon(false, IconState.COLORED);
                    final Subscription subscription = loginService.createNotificationSubscription(notificationSubscriptionId)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                                          @Override
                                          public void onError(final Throwable e) {
                                              super.onError(e);
                                              updateNotificationIcon(true, IconState.NORMAL);
                                          }

                                          @Override
                                          public void onNext(final ViewModelCard notification) {
                                              notificationCard = notification;
                                              updateNotificationIcon(true, (notification != null) ? IconState.COLORED : IconState.NORMAL);
                                          }
                                      });

                    profileSubscriptions.add(subscription);
                    trySnack(getResources().getString(R.string.notifications_subscribed_episodes));
                } else {
                    updateNotificationIcon(false, IconState.NORMAL);
                    // Removal uses the same series id as creation, not an id taken from the cached
                    // card.
                    final Subscription subscription = loginService.removeNotificationSubscription(notificationSubscriptionId)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new ErrorIgnoringSimpleObserver<Boolean>() {
                                          @Override
                                          public void onError(final Throwable e) {
                                              super.onError(e);
                                              updateNotificationIcon(true, IconState.COLORED);
                                          }

                                          @Override
                                          public void onNext(final Boolean result) {
                                              // A false result keeps the cached subscription and
                                              // restores the subscribed icon.
                                              if (result) {
                                                  notificationCard = null;
                                              }
                                              updateNotificationIcon(true, result ? IconState.NORMAL : IconState.COLORED);
                                          }
                                      });

                    profileSubscriptions.add(subscription);
                    trySnack(getResources().getString(R.string.notifications_unsubscribed));
                }
            }
        }
    }

    /**
     * Mirrors updateFavoriteIcon with the notification drawables, and likewise records the
     * clickable flag only when the menu item exists.
     */
    protected void updateNotificationIcon(final boolean clickable, final IconState state) {
        if (notificationMenuItem != null) {
            notificationMenuItem.setEnabled(clickable);
            switch (state) {
                case HIDDEN:
                    notificationMenuItem.setVisible(false);
                    break;
                case DISABLED:
                    notificationMenuItem.setVisible(true);
                    notificationMenuItem.setIcon(R.drawable.ic_notifications_disabled_24dp);
                    break;
                case NORMAL:
                    notificationMenuItem.setVisible(true);
                    notificationMenuItem.setIcon(R.drawable.ic_notifications_24dp);
                    break;
                case COLORED:
                    notificationMenuItem.setVisible(true);
                    notificationMenuItem.setIcon(R.drawable.ic_notifications_subscribed_24dp);
                    break;
            }
            notificationClickable = clickable;
        }
    }

    /**
     * Has the same three outcomes as updateFavorite. The lookup result becomes the cached card,
     * and a null reply means the series is not subscribed.
     */
    protected void updateNotification() {
        final String notificationSubscriptionId = getNotificationSubscriptionId();
        if (notificationSubscriptionId == null) {
            updateNotificationIcon(false, IconState.HIDDEN);
        } else if (!loginService.isLoggedIn()) {
            updateNotificationIcon(true, IconState.NORMAL);
        } else {
            // Always set as disabled during request
            updateNotificationIcon(false, IconState.DISABLED);
            if (mGetNotificationSub != null) {
                mGetNotificationSub.unsubscribe();
            }
            final Subscription subscription = mGetNotificationSub = loginService.getNotificationSubscription(notificationSubscriptionId)
                .subscribe(new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                    @Override
                    public void onNext(final ViewModelCard subscription) {
                        notificationCard = subscription;
                        updateNotificationIcon(true, (subscription != null) ? IconState.COLORED : IconState.NORMAL);
                    }
                });

            profileSubscriptions.add(subscription);
        }
    }
}
