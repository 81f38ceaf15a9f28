/*
 * Shows the subtitle caption that matches the player's current position as outlined text over a
 * video, and can read each new caption aloud with text-to-speech. loadSubtitle downloads and
 * parses an SRT file on an IO thread. The parsed captions go to the view's handler, where a
 * self-rescheduling runnable finds the caption covering the position from PlayerStateCallback and
 * passes it to onTimedText. A load counter drops parses that finish after a newer load began.
 * Callers drive the lifecycle: create starts TTS when enabled, pause and resume stop and restart
 * polling, and destroy shuts TTS down.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import fi.melrivia.areena.model.Subtitle;
import fi.melrivia.areena.player.subs.Caption;
import fi.melrivia.areena.player.subs.FormatSRT;
import fi.melrivia.areena.player.subs.TimedTextObject;
import fi.melrivia.areena.util.Utils;

import icepick.Icepick;
import icepick.State;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Reusable Text view, specifically to display subtitle texts over video player
 */
public class SubtitleView extends TextViewOutline {
    /**
     * Captions of the most recent applied load, null until a parse finishes; it is not part of the
     * saved state.
     */
    protected TimedTextObject subtitleTimedText;
    /**
     * Content of the caption now on screen, or null when hidden; it stops the same caption being
     * re-set and re-spoken on every poll.
     */
    @State protected String lastText;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so all polling
     * and result hand-off run there.
     */
    private Handler subtitleDisplayHandler = new Handler();

    /**
     * The polling delay is the difference of these two values: 100 - 50 = 50 ms.
     */
    static final int SUBTITLE_REFRESH_TIME = 100;
    static final int MIN_SUBTITLE_REFRESH_TIME = 50;
    private TextToSpeech tts;
    /**
     * Becomes true only after the engine initialises with a supported language; speak and stopTTS
     * check it before touching tts.
     */
    @State protected boolean ttsAvailable;

    private Runnable subtitleRunnable = new Runnable() {
        @Override
        public void run() {
            // Without captions or a callback nothing is shown, but the runnable still reschedules
            // itself so polling continues.
            if(subtitleTimedText != null && playerStateCallback != null){
                int currentPosition = playerStateCallback.getCurrentPosition();
                Caption text = null;
                // Takes the first caption, in the map's iteration order, whose inclusive
                // start..end range holds the position; with no match text stays null and the view
                // is hidden.
                for (Caption caption : subtitleTimedText.captions.values()) {
                    if (currentPosition >= caption.start.getMilliseconds() && currentPosition <= caption.end.getMilliseconds()) {
                        text = caption;
                        break;
                    }
                }
                onTimedText(text);
            }
            // Re-run this runnable in MIN_SUBTITLE_REFRESH_TIME intervals
            subtitleDisplayHandler.removeCallbacks(this);
            subtitleDisplayHandler.postDelayed(this, SUBTITLE_REFRESH_TIME - MIN_SUBTITLE_REFRESH_TIME);
        }
    };
    @Getter @Setter private PlayerStateCallback playerStateCallback;
    private List<Subtitle> subtitleList;
    /**
     * Incremented by each loadSubtitle call; a parse result is applied only while this still
     * equals the value captured for that load.
     */
    private int loadGeneration;

    @Override
    public Parcelable onSaveInstanceState() {
        // Icepick wraps the superclass state together with the @State fields.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));
    }

    public SubtitleView(Context context) {
        super(context);
        init(null, 0);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SubtitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
    }

    /**
     * Stops polling and clears and hides the text before fetching. A null subtitle or empty URI
     * ends here with polling stopped, and subtitleTimedText keeps its previous value.
     */
    public void loadSubtitle(Subtitle subTitle){
        Timber.d("Loading subtitle %s",subTitle);
        subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
        // Example: loading A then B gives A generation 1 and B generation 2; if A's parse finishes
        // last, 1 != 2 and A's captions are discarded.
        final int generation = ++loadGeneration;
        lastText = null;
        setText("");
        setVisibility(INVISIBLE);
        final String uri;
        if(subTitle != null) {
            uri = subTitle.getUri();
        }else{
            uri = null;
        }
        if(!TextUtils.isEmpty(uri)) {
            try {
                URL url = new URL(uri);
                // The action posts its own result through the handler, so the subscribe callbacks
                // do nothing; a download or parse error is caught and logged, leaving the view
                // hidden and polling stopped.
                Completable.fromAction(() -> {
                    try {
                        InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                        FormatSRT formatSRT = new FormatSRT();
                        TimedTextObject parsed = formatSRT.parseFile("", inputStream);
                        // The generation check and the assignment run on the handler thread, the
                        // same thread that reads subtitleTimedText while polling.
                        subtitleDisplayHandler.post(() -> {
                            if (generation == loadGeneration) {
                                subtitleTimedText = parsed;
                                subtitleDisplayHandler.post(subtitleRunnable);
                            }
                        });
                    } catch (Exception e) {
                        Timber.d(e, e.getMessage());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                }, error -> {
                                }
                        );
            } catch (MalformedURLException e) {
                // A malformed URI is only logged; the view stays cleared.
                Timber.d(String.valueOf(e));
            }
        }
    }

    /**
     * Stops speech and polling but keeps the loaded captions, so resume carries on from the
     * player's position at that moment.
     */
    public void pause(){
        stopTTS();
        subtitleDisplayHandler.removeCallbacks(subtitleRunnable);
    }

    public void resume(){
        // Posting again while a copy is pending is harmless; the next run removes the extra one.
        subtitleDisplayHandler.post(subtitleRunnable);
    }

    public void create() {
        // With TTS disabled, tts stays null and ttsAvailable stays false, so captions are only
        // displayed.
        if(Utils.INSTANCE.isTTSEnabled()) {
                initTTS();
        }
    }

    public void destroy() {
        // Only releases the TTS engine; polling is stopped through pause.
        shutDownTTS();
    }

    /**
     * Initialise TTS
     */
    private void initTTS() {
        // The application context keeps the engine from holding on to this view's context.
        // Initialisation is asynchronous, so captions shown before onInit succeeds are not spoken.
        tts = new TextToSpeech(getContext().getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.getDefault());
                    // Missing data or an unsupported default-locale language leaves ttsAvailable
                    // false.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Timber.e("This Language is not supported");
                    }else {
                        ttsAvailable = true;
                    }
                } else {
                    Timber.e("Initilization Failed!");
                }
            }
        });

    }

    /**
     * Speak given text
     */
    private void speak(String text) {
        if(ttsAvailable) {
            // QUEUE_ADD plays this caption after any utterance still speaking instead of cutting
            // it off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    /**
     * Stop the TTS
     */
    private void stopTTS() {
        if(ttsAvailable) {
            tts.stop();
        }
    }

    /**
     * Shutdown the TTS
     */
    private void shutDownTTS() {
        // tts is only created when create ran with TTS enabled, so it may be null here.
        if(tts != null) {
            tts.shutdown();
        }
    }

    /**
     * Show subtitle text on player view
     */
    private void onTimedText(Caption caption) {
        if (caption == null){
            // Do not show empty lines
            lastText = null;
            setVisibility(INVISIBLE);
        } else {
            // With 50 ms polling, a caption lasting 1000 to 3000 ms is seen about 40 times but set
            // and spoken once.
            if (lastText == null || !lastText.equals(caption.content)) {
                lastText = caption.content;
                // Strips HTML markup so the view and the speech both get plain text.
                String textTTS = Html.fromHtml(caption.content).toString();
                setText(textTTS);
                setVisibility(VISIBLE);
                if(ttsAvailable) {
                    speak(textTTS);
                }
            }

        }
    }

    /**
     * Called on the handler thread each poll; the value is compared with caption start and end in
     * milliseconds.
     */
    public interface PlayerStateCallback {
        int getCurrentPosition();
    }
}
