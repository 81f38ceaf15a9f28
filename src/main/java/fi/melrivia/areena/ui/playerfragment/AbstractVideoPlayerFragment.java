/*
 * Base fragment for video playback that subclasses finish by supplying playMediaObject,
 * getSubtitleList, getMediaControl and getAdditionalUrlParameters. playItem stops other playback
 * and calls changePlayableItem, which rebuilds the analytics label maps for the item. It then zips
 * the media object with a resume position, hands the result to the subclass, chooses a subtitle
 * and refreshes the CC control. Audio focus is requested in onStart and abandoned in onStop, and
 * ducking lowers the music stream until focus returns. The notify* hooks route playback positions
 * into saveMediaPosition, and Icepick carries the fields across recreation.
 */
package fi.melrivia.areena.ui.playerfragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;

import androidx.databinding.ViewDataBinding;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;
import com.squareup.otto.Bus;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.R;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.model.Player;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.event.NowPlayingCardChangedEvent;
import fi.melrivia.areena.event.ShowLoadingEvent;
import fi.melrivia.areena.event.player.MediaStateChangedEvent;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.event.player.command.SubtitleSelectedEvent;
import fi.melrivia.areena.event.player.command.SubtitleSizeSelectedEvent;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.MediaObject;
import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.model.MediaPositionData;
import fi.melrivia.areena.model.Subtitle;
import fi.melrivia.areena.player.AreenaPlayerService;
import fi.melrivia.areena.player.ISubControl;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.ui.view.CustomMediaController;
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver;
import fi.melrivia.areena.util.FixedSizeMap;
import fi.melrivia.areena.util.RetryWithDelay;
import fi.melrivia.areena.util.Utils;

import icepick.Icepick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public abstract class AbstractVideoPlayerFragment extends AreenaPlayerFragment implements ISubControl, IControllable {

    /**
     * Fraction of the stream's maximum volume used while ducked; with a maximum of 15 the ducked
     * level is (int)(15 * .2) = 3.
     */
    private static final double DUCKED_VOL_MULTIPLIER = .2;
    private static final String MEDIA_SESSION_TAG = "areena";

    protected static final long SEEK_DELAY = 100;
    public static final int MSG_SEEK = 1;

    @Inject
    protected transient Bus bus;

    @Inject
    @Named("viewerId")
    protected String akamaiViewerId;

    @Inject
    protected transient AppUiService appUiService;

    @Inject
    protected transient CastController castController;

    @Inject
    protected transient MediaHeartbeatConfig mediaHeartbeatConfig;

    @Inject
    protected transient AbstractLoginService loginService;

    protected transient Handler seekHandler;

    /**
     * True only between onResume and onPause.
     */
    protected boolean mFragResumed;

    /**
     * Resume point in milliseconds; startPlaying sets it and every saveMediaPosition call
     * overwrites it.
     */
    protected int startPositionMillis = 0;

    /**
     * Cleared and refilled for each new item rather than replaced, so this instance stays the one
     * Icepick saves.
     */
    protected HashMap<String, String> mSolaMap = new HashMap<>();

    protected HashMap<String, String> mComscoreMap = new HashMap<>();

    /**
     * Created with size argument 1 and cleared whenever a new item is accepted.
     */
    protected FixedSizeMap<String, DateTime> mLastTime = new FixedSizeMap<>(1);

    private transient AudioManager audioManager;
    protected boolean paused;
    protected boolean haveAudioFocus;
    /**
     * Non-null only while ducked; holds the volume from before ducking so AUDIOFOCUS_GAIN can put
     * it back.
     */
    protected Integer mLastVolume;

    /**
     * While true, stop() does not post the empty now-playing card.
     */
    protected boolean mIsChangingItem;
    private boolean mHasPlaylist;
    private transient MenuItem mAutoPlayToggle;

    protected transient ViewDataBinding viewDataBinding;

    protected MediaPlayerCombo mPlayableItem;
    protected Subtitle mSelectedSubtitle;
    /**
     * Each new fetch unsubscribes the previous one first, so only the latest request can reach
     * handleMediaObject.
     */
    private transient Subscription mediaSubscription;

    protected transient CustomMediaController mMediaController;

    private transient MediaSessionCompat mMediaSession;

    private void unSubscribeMedia() {
        if (mediaSubscription != null) {
            mediaSubscription.unsubscribe();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // audioManager is set before the state is restored, because requestAudioFocus in onStart
        // uses it.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        audioManager = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);

        Icepick.saveInstanceState(this, bundle);
    }

    @Override
    public void onResume() {
        Timber.d("onResume");
        super.onResume();
        mFragResumed = true;
    }

    @Override
    public void onPause() {
        Timber.d("onPause");
        super.onPause();
        mFragResumed = false;
        // Dropping the subscription here discards a pending fetch or its retries, so no media
        // starts on a paused fragment; a new playItem or playMedia call is needed to fetch again.
        unSubscribeMedia();
    }

    @Override
    public void onStart() {
        Timber.d("onStart");
        super.onStart();
        // Pairs with abandonAudioFocus in onStop, so focus is held only while the fragment is
        // started.
        requestAudioFocus();
    }

    @Override
    public void onStop() {
        Timber.d("onStop");
        super.onStop();
        abandonAudioFocus();
    }

    private void setupMediaSession() {
        mMediaSession = new MediaSessionCompat(getContext(), MEDIA_SESSION_TAG);
    }

    private void releaseMediaSession() {
        if (mMediaSession != null) {
            mMediaSession.release();
            mMediaSession = null;
        }
    }

    protected boolean isLivePlayer() {
        return mPlayableItem != null && mPlayableItem.isUsingLivePlayer();
    }

    /**
     * Defaults to the live-player check; subclasses can widen it, which changes whether
     * saveMediaPosition stores positions remotely.
     */
    protected boolean isLive() {
        return isLivePlayer();
    }

    @Override
    public String getNowPlayingId() {
        return (mPlayableItem == null || mPlayableItem.getMediaInfo() == null ? null : mPlayableItem.getMediaInfo().getId());
    }

    @Override
    public String getBroadcastService() {
        return (mPlayableItem == null || mPlayableItem.getMediaInfo() == null ? null : mPlayableItem.getMediaInfo().getBroadcastService());
    }

    public boolean isPlayingSimulcast() {
        return mPlayableItem != null && mPlayableItem.isUsingLivePlayer() && mPlayableItem.getLivePlayer().isItemTvChannel();
    }

    /**
     * Both the preferred player and the media info are required; otherwise the current item is
     * left as it was and only the loading spinner is hidden.
     */
    protected void changePlayableItem(final MediaPlayerCombo item, final int defaultStartTimeMillis) {
        Player player = item.getPreferredPlayer();
        ICommonMediaInfo content = item.getMediaInfo();

        if (player != null && content != null) {
            mLastTime.clear();

            mPlayableItem = item;
            boolean isLive = mPlayableItem.getMediaInfo().isLive();
            // The autoplay toggle is shown only when the item has a playlist; if the menu isn't
            // built yet, onPrepareOptionsMenu applies the same flag later.
            mHasPlaylist = item.getPlaylist() != null;
            if (mAutoPlayToggle != null) {
                mAutoPlayToggle.setChecked(Utils.INSTANCE.getAutoplayPreference());
                mAutoPlayToggle.setVisible(mHasPlaylist);
            }
            Map<String, String> comscoreMap;

            // Labels come from the player when it has them, else an empty map; in the first case
            // the context labels below are merged into the player's own map.
            if (player.getComscoreLabels() != null) {
                comscoreMap = player.getComscoreLabels();
            } else {
                comscoreMap = new HashMap<>();
            }

            Map<String, String> solaMap;
            if (player.getSolaLabels() != null) {
                solaMap = player.getSolaLabels();
            } else {
                solaMap = new HashMap<>();
            }
            Timber.d("comScoreMap %s", comscoreMap);

            // Context labels are added to both maps last, so on a shared key they replace the
            // player's value.
            Map<String, String> context = analyticsHelper.getContextLabels();
            if (context != null) {
                comscoreMap.putAll(context);
                solaMap.putAll(context);
            }

            mSolaMap.clear();
            mSolaMap.putAll(solaMap);

            mComscoreMap.clear();
            mComscoreMap.putAll(comscoreMap);

            // Live items get ns_st_po fixed at "0" after the merge, so neither source can change
            // it.
            if (isLive) {
                mComscoreMap.put("ns_st_po", "0");
            }

            // yle_sk is added only when the login service returns a user value.
            String userSk = loginService.getUserSk();
            if (userSk != null) {
                mComscoreMap.put("yle_sk", userSk);
            }

            paused = false;


            startPlaying(item, defaultStartTimeMillis);
        } else {
            Timber.d("player or mediaInfo not set, unable to play");
            showLoadingSpinner(false);
        }
    }

    /**
     * zip emits only once both sources emit, so playback waits for the resume position as well as
     * the media object.
     */
    private void startPlaying(final MediaPlayerCombo item, final int defaultStartTimeMillis) {

        // Live items have no stored position; a single null stands in so the zip waits only on the
        // media object.
        Observable<Integer> startPositionObservable = Observable.just(null);
        if (!isLivePlayer()) {
            startPositionObservable = loginService.getStartPositionObservable(item.getPlayerItemId());
        }

        Observable<MediaObject> mediaObservable = item.getPreferredPlayer().getMediaObject();
        Observable<MediaObject> test = Observable.zip(startPositionObservable, mediaObservable, (startPos, mediaObj) -> {
            Timber.d("got position %d, url=%s", startPos, mediaObj);

            int start = 0;
            if(isLivePlayer()) {
                if(item.getLivePlayer().getPlayFromInstant() != null) {
                    // Position inside the DVR window counted back from now; e.g. window 3,600,000,
                    // now minus play-from 600,000 gives start 3,000,000.
                    start = (int)mediaObj.getDvrWindow().getMillis() - ((int)Utils.INSTANCE.getCurrentTime().getMillis() - (int)item.getLivePlayer().getPlayFromInstant().getMillis());
                }
            } else {
                if(startPos != null) {
                    // The stored position is in seconds: 90 becomes 90,000 ms; null leaves 0.
                    start = startPos * 1000;
                }
            }

            // save actual start pos so we can return there
            startPositionMillis = start;

            // A positive caller default wins over the computed start, which is then lost; 0 or
            // less keeps the computed one.
            if(defaultStartTimeMillis > 0) {
                startPositionMillis = defaultStartTimeMillis;
            }

            return mediaObj;
        }).retryWhen(new RetryWithDelay());


        unSubscribeMedia();
        mediaSubscription = test.subscribe(new ErrorIgnoringSimpleObserver<MediaObject>("Video url+history zip") {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted");
            }

            @Override
            public void onError(final Throwable e) {
                Timber.d("onError %s", e.getMessage());
                // A failed fetch stops playback and clears the item, so later getters return null
                // or false.
                stopAndClearCurrent();
            }

            @Override
            public void onNext(final MediaObject mediaObject) {
                Timber.d("Play media object %s", mediaObject);
                // Cleared before handleMediaObject, so the subtitle for a new item comes from
                // preferences and not from the previous item's language.
                mSelectedSubtitle = null;

                handleMediaObject(mediaObject);
            }
        });
    }
    protected abstract void playMediaObject(MediaObject mediaObject);

    /**
     * Fetches the media object without a resume position and keeps mSelectedSubtitle, so the
     * previous language and type are matched again.
     */
    protected void playMedia(final MediaPlayerCombo item) {
        if (item == null) {
            Timber.w("unable to play null item");
            return;
        }

        unSubscribeMedia();
        mediaSubscription = item.getPreferredPlayer().getMediaObject()
                .retryWhen(new RetryWithDelay())
                .subscribe(new ErrorIgnoringSimpleObserver<MediaObject>("Media url fetch") {
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                        stopAndClearCurrent();
                    }
                    @Override
                    public void onNext(final MediaObject mediaObject) {
                        handleMediaObject(mediaObject);

                    }
                });
    }

    /**
     * The subclass starts playback first; subtitle selection and the CC control then read its
     * getSubtitleList.
     */
    private void handleMediaObject(final MediaObject mediaObject) {
        playMediaObject(mediaObject);
        onSubtitleSelected(getPreferredSubtitle());
        setupCCMenu();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        if (!isAdded()) {
            return;
        }

        // Kept so changePlayableItem can update the toggle after the menu exists.
        mAutoPlayToggle = menu.findItem(R.id.action_autoplay);
        if (mAutoPlayToggle != null) {
            mAutoPlayToggle.setChecked(Utils.INSTANCE.getAutoplayPreference());
            mAutoPlayToggle.setVisible(mHasPlaylist);
        }

        super.onPrepareOptionsMenu(menu);
    }



    @Override
    public abstract List<Subtitle> getSubtitleList();

    protected void setupCCMenu() {

        List<Subtitle> subtitleList = getSubtitleList();
        // Reports false for both a null and an empty list.
        boolean isSubtitleAvailable = (subtitleList != null && !subtitleList.isEmpty());

        if (mMediaController != null) {
            mMediaController.onCCChanged(isSubtitleAvailable);
        }

    }


    /**
     * Called when a subtitle should be selected. To be overridden in subclasses.
     * @param subtitle  subtitle details (language, url, etc)
     */
    protected void onSubtitleSelected(final Subtitle subtitle) {
        // A null subtitle is stored and posted too, which means no subtitle.
        mSelectedSubtitle = subtitle;
        bus.post(new SubtitleSelectedEvent(subtitle));
    }



    private void onSubtitleSizeSelected(final int sizeInPercent) {
        Utils.INSTANCE.setPreferredSubSize(sizeInPercent);
        bus.post(new SubtitleSizeSelectedEvent(sizeInPercent));
    }

    /**
     * A previous selection is matched by language and type in the current list; with none, the
     * preference-based choice is used.
     */
    private Subtitle getPreferredSubtitle() {
        if (mSelectedSubtitle != null) {
            return getPreferredSubtitleMatchingSelectedLangAndType(mSelectedSubtitle.getLang(), mSelectedSubtitle.getType());
        }
        return getPreferredSubtitleFromPrefs();
    }

    private Subtitle getPreferredSubtitleMatchingSelectedLangAndType(final String selectedLanguage, final String selectedType) {
        if (mPlayableItem != null && mPlayableItem.getPreferredPlayer() != null) {
            return Utils.INSTANCE.findPreferredSubtitleFromSubtitleListMatchingLangAndType(
                    getSubtitleList(),
                    selectedLanguage,
                    selectedType
            );
        }
        return null;
    }

    /**
     * Null when there is no item or the item has no preferred player, instead of asking the
     * subclass.
     */
    protected List<Subtitle> getCurrentSubtitleList() {
        if (mPlayableItem != null && mPlayableItem.getPreferredPlayer() != null) {
            return getSubtitleList();
        }
        return null;
    }

    private Subtitle getPreferredSubtitleFromPrefs() {
        if (mPlayableItem != null && mPlayableItem.getPreferredPlayer() != null) {
            return Utils.INSTANCE.findPreferredSubtitleFromSubtitleList(getSubtitleList());
        }
        return null;
    }

    protected abstract Map<String, String> getAdditionalUrlParameters();

    public boolean isUserStillDragging() {
        return mMediaController != null && mMediaController.isDragging();
    }

    /**
     * A null item only logs; otherwise the player service is stopped and any current item is
     * stopped before the new one replaces it.
     */
    @Override
    public void playItem(final MediaPlayerCombo item, final int defaultStartTimeMillis) {
        if (item != null) {
            AreenaPlayerService service = AreenaApplication.Companion.getApplication().getAreenaPlayerService();
            if (service != null) service.stop();
            if (mPlayableItem != null) {
                // in case a new item is being played on top of an existing item
                stop();
            }
            changePlayableItem(item, defaultStartTimeMillis);
        }
        Timber.d("playItem %s", item);
    }

    @Override
    public void onPlayerCommandEvent(final PlayerCommandEvent event) {
        // The CC control is refreshed on every command, even one the switch ignores.
        setupCCMenu();

        switch (event.command) {
            // 0 toggles between pause and resume, 2 pauses, 1 resumes; any other value does
            // nothing more.
            case 0:
                if (isPlaying()) {
                    pause();
                } else {
                    resume();
                }
                break;
            case 2:
                pause();
                break;
            case 1:
                resume();
                break;
        }
    }
    protected void notifyPlayFrom(int position){
        saveMediaPosition(position);
    }

    protected void notifyPauseAt(int position){
        saveMediaPosition(position);
    }

    protected void notifyStopAt(int position){
        // A landscape lock is released when playback stops; other locks stay.
        if(orientationLock == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            releaseOrientationLock();
        }

        saveMediaPosition(position);
    }

    protected void notifySeekTo(int position){
        saveMediaPosition(position);
    }

    /**
     * Ignored with no item; otherwise the local position always updates, but the login service
     * gets it only for non-live items at 0 ms or more, paired with the control's duration.
     */
    public void saveMediaPosition(int currentMillis) {
        if (mPlayableItem == null) return;
        Timber.d("POS: saveMediaPosition %d", currentMillis);
        startPositionMillis = currentMillis;
        if (!isLive() && currentMillis >= 0) {
            loginService.saveMediaPosition(getCurrentPlayableItemId(), MediaPositionData.fromMillis(currentMillis, getMediaControl().getDuration()));
        }
    }

    public int getStartPositionMillis() {
        Timber.d("POS: getStartPositionMillis %d", startPositionMillis);
        return startPositionMillis;
    }

    protected boolean isCastConnected() {
        final boolean isCastConnected = castController.isCastConnected();

        Timber.d("CAST: is connected %b", isCastConnected);

        return isCastConnected;
    }

    private void abandonAudioFocus() {
        Timber.d("AF abandonAudioFocus");
        if(audioManager != null) {
            audioManager.abandonAudioFocus(afChangeListener);
        }
    }

    private void requestAudioFocus() {
        Timber.d("AF requestAudioFocus");
        // Request audio focus for play back
        int result = audioManager.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        Timber.d("Asked for audio focus, result: " + result);
        // Only a granted request sets the flag; a refused one leaves it unchanged.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            haveAudioFocus = true;
        }
    }

    private transient AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    Timber.d("AF on focus change: " + focusChange);
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            Timber.d("AF AUDIOFOCUS_GAIN mLastVolume=%d", mLastVolume);
                            haveAudioFocus = true;
                            // Restores the volume saved when ducking started, then clears it so a
                            // later gain won't reapply it.
                            if (mLastVolume != null) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mLastVolume, 0);
                                mLastVolume = null;
                            }
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS:
                            Timber.d("AF AUDIOFOCUS_LOSS ");
                            // Permanent loss gives focus up entirely, so focus comes back only
                            // through the next onStart request.
                            audioManager.abandonAudioFocus(afChangeListener);
                            // Stop playback
                            haveAudioFocus = false;
                            pause();
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT");
                            // Pause playback
                            haveAudioFocus = false;
                            pause();
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            // Lower the volume
                            haveAudioFocus = false;
                            // The current volume is saved before lowering. min keeps ducking from
                            // raising it: max 15 gives 3, but a current volume of 2 stays 2.
                            mLastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK mLastVolume=%d", mLastVolume);
                            int duckedValue = (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * DUCKED_VOL_MULTIPLIER);
                            duckedValue = Math.min(duckedValue, mLastVolume);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, duckedValue, 0);
                            break;
                    }
                }
            };

    protected void postMediaStateChangedEvent(int mediaState) {
        bus.post(new MediaStateChangedEvent(mediaState, 1));
    }

    //////////////////////////////
    // Playable
    //////////////////////////////

    public String getCurrentPlayableItemId() {
        return mPlayableItem != null ? mPlayableItem.getPlayerItemId() : null;
    }

    @Override
    public abstract MediaController.MediaPlayerControl getMediaControl();

    @Override
    public ICommonMediaInfo getNowPlayingCard() {
        return mPlayableItem != null ? mPlayableItem.getMediaInfo() : null;
    }

    @Override
    public void stop() {
        // Subclasses extend this, while stopAndClearCurrent relies on it to announce the cleared
        // item.
        if (!mIsChangingItem) {
            bus.post(new NowPlayingCardChangedEvent(null));
        }
    }

    @Override
    public void stopAndClearCurrent() {
        stop();
        mPlayableItem = null;
    }

    protected void showLoadingSpinner(boolean show) {
        bus.post(new ShowLoadingEvent(show));
    }

    @Override
    public void changeToSubAtIndex(int index) {
        List<Subtitle> subtitleList = getSubtitleList();
        // Out-of-range indexes are ignored and the selection stays as it was.
        if (index < 0 || index >= subtitleList.size()) return;

        onSubtitleSelected(subtitleList.get(index));
    }

    @Override
    public int getActiveSubIndex() {
        // List.indexOf gives -1 when nothing is selected or the selection isn't in the current
        // list.
        return getSubtitleList().indexOf(mSelectedSubtitle);
    }

    @Override
    public void changeSubtitleSize(int sizePercent) {
        onSubtitleSizeSelected(sizePercent);
    }

}
