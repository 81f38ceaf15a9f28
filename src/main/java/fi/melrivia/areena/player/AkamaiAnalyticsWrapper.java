/*
 * Wraps one Android MediaPlayer at a time so that its playback events and control calls are
 * reported to an analytics plugin. init registers a single instance of this class as every
 * listener on the player, builds the plugin and starts a session. Each player callback then
 * updates static state, reports to the plugin and forwards to the app's listener stored through
 * the static setters. The static control methods call the player and report pause, resume, seek
 * and close, while the activity hooks report background and close. All state is static, so every
 * caller shares the same player, plugin and listeners.
 */
package fi.melrivia.areena.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

import com.akamai.android.analytics.AnalyticsPlugin;
import com.akamai.android.analytics.EndReasonCodes;
import com.akamai.android.analytics.ErrorCodes;
import com.akamai.android.analytics.PluginCallBacks;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * Static wrapper around a MediaPlayer that reports playback to the Akamai analytics plugin.
 * Only one monitored player lives at a time; init with a different player closes
 * the monitoring of the previous one.
 */

public class AkamaiAnalyticsWrapper implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener
{

    /**
     * Set when onPause reports entering the background and cleared by onResume, so exit-background
     * is only reported after a matching enter.
     */
    private static boolean _iminbackground;

    private static AnalyticsPlugin _myPlugin;
    /**
     * Instance field, read on the one registered instance: true after onError saw a code it does
     * not report, so the next onCompletion skips the play-end report.
     */
    private boolean _errorButNoPluginEnd;

    private static String _configXML;
    private static Context _myContext;
    private static MediaPlayer _mp;
    /**
     * True from onPrepared until an error, stop, reset, release or (with the plugin set)
     * completion; gates getCurrentPosition and getDuration so that they return 0 outside that
     * window.
     */
    private static boolean _prepareDone;

    /**
     * App listeners that each player callback is forwarded to; set only through the static setters
     * and not cleared by init, so they carry over to a new player.
     */
    private static MediaPlayer.OnVideoSizeChangedListener _onVideoSizeChangedListener;
    private static MediaPlayer.OnSeekCompleteListener _onSeekCompleteListener;
    private static MediaPlayer.OnPreparedListener _onPreparedListener;
    private static MediaPlayer.OnInfoListener _onInfoListener;
    private static MediaPlayer.OnErrorListener _onErrorListener;
    private static MediaPlayer.OnCompletionListener _onCompletionListener;
    private static MediaPlayer.OnBufferingUpdateListener _onBufferingUpdateListener;

    /**
     * Fixed values handed to the plugin for metrics this class does not measure, with "-" standing
     * for a stream that has no URL.
     */
    private static final int INT_DEFAULT = 0;
    private static final float FLOAT_DEFAULT = 0;
    private static final long LONG_DEFAULT = 0;
    private static final String STRING_DEFAULT = "-";
    private static final boolean BOOLEAN_DEFAULT = false;

    private static String _streamURL = STRING_DEFAULT;
    private static int _viewWidth;
    private static int _viewHeight;

    /**
     * Latest size from onVideoSizeChanged, reported as the plugin's video size.
     */
    private static int _videoWidth;
    private static int _videoHeight;

    private static PluginCallBacks _callBacks;
    /**
     * The listener instance registered on the current player; replaced on every successful init.
     */
    private static AkamaiAnalyticsWrapper _myObj;

    /**
     * Returns false and changes nothing if the context, config or player is null; playData must be
     * non-null, since its entries are iterated. On success the player's seven listeners are taken
     * over, so listeners set directly on the player stop receiving events and must be set through
     * the static setters instead.
     */
    public static synchronized boolean init(Context c, String configXML, MediaPlayer mp, HashMap<String,String> playData){
        boolean r = false;
        if(c!=null && configXML!=null && mp!=null){

            // Only when switching to a different player: the old session is reported as an
            // application close and the old player's listeners are removed so its callbacks no
            // longer reach this class. Re-initialising the same player replaces the plugin without
            // a close report.
            if(_myPlugin !=null && mp!= _mp && _mp!=null){
                Timber.e("AkamaiAnalyticsWrapper, init  error");
                _myPlugin.handleError(ErrorCodes.Application_Close.toString());
                removeListeners(_mp);
            }

            _myObj = new AkamaiAnalyticsWrapper();

            _myContext = c;
            _configXML = configXML;
            _mp=mp;

            initializeListeners(mp, _myObj);
            // The plugin is built after the listeners are in place, and its session starts with
            // the callback object it polls for metrics.
            _myPlugin = new AnalyticsPlugin(_myContext, _configXML);
            _callBacks = getCallBackObj();
            _myPlugin.handleSessionInit(_callBacks, false);

             // Each key/value pair of playData becomes session data on the plugin, after the
             // session is initialised.
             Iterator<Map.Entry<String, String>> it = playData.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> pairs = it.next();
                    _myPlugin.setData(pairs.getKey(), pairs.getValue());
                }


            r=true;
        }

        return r;
    }



    /**
     * Sets all seven callbacks to null, so the player is left with no listeners at all rather than
     * with the app's earlier ones.
     */
    private static void removeListeners(MediaPlayer target){
        if(target!=null){

        target.setOnBufferingUpdateListener(null);
        target.setOnCompletionListener(null);
        target.setOnErrorListener(null);
        target.setOnInfoListener(null);
        target.setOnPreparedListener(null);
        target.setOnSeekCompleteListener(null);
        target.setOnVideoSizeChangedListener(null);
        }
    }

    private static void initializeListeners(MediaPlayer target, AkamaiAnalyticsWrapper obj){
        if(target!= null){
            //we do capture events first and then forward it for eventually for old listeners
            target.setOnBufferingUpdateListener(obj);
            target.setOnCompletionListener(obj);
            target.setOnErrorListener(obj);
            target.setOnInfoListener(obj);
            target.setOnPreparedListener(obj);
            target.setOnSeekCompleteListener(obj);
            target.setOnVideoSizeChangedListener(obj);
        }
    }

    /**
     * Builds the object the plugin polls for metrics; every method reads the shared static state
     * at call time, so values follow the current player. Sizes are formatted as width x height,
     * e.g. 640 and 360 give "640x360".
     */
    private static PluginCallBacks getCallBackObj(){
        return new PluginCallBacks(){

            public String viewSize() {
                return _viewWidth + "x" + _viewHeight;
            }

            public String videoSize() {
                return _videoWidth + "x" + _videoHeight;
            }

            public String serverIP() {
                return STRING_DEFAULT;
            }

            public String streamURL() {
                // Last URL or Uri string passed to setDataSource, or "-" after a file descriptor
                // source.
                return _streamURL;
            }

            public float streamHeadPosition() {
                // Milliseconds from getCurrentPosition widened to float; 0 while not prepared.
                float r = getCurrentPosition();
                return r;
            }

            public float streamLength() {
                float r = getDuration();
                return r;
            }

            public float playBackRate() {
                return FLOAT_DEFAULT;
            }

            public long bytesLoaded() {
                return LONG_DEFAULT;
            }

            public int droppedFrames() {
                return INT_DEFAULT;
            }

            public float getFps() {
                return FLOAT_DEFAULT;
            }

            public boolean isLive() {
                // by default data is not interpreted as live
                return BOOLEAN_DEFAULT;
            }

            public boolean isPlaying() {
                return AkamaiAnalyticsWrapper.isPlaying();
            }
        };
    }

    public AkamaiAnalyticsWrapper(){
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Timber.v("AkamaiAnalyticsWrapper, onVideoSizeChanged");
        // The size is stored before forwarding, so the plugin has it even if the app listener
        // throws.
        _videoWidth=width;
        _videoHeight=height;
        if(_onVideoSizeChangedListener!=null){
            _onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Timber.v("AkamaiAnalyticsWrapper,  onSeekcomplete");
        if(_myPlugin !=null){
            // Reports the position after the seek; seekTo reported the position before it, so the
            // two calls bracket the seek.
            _myPlugin.handleSeekEnd(getCurrentPosition());
        }
        if(_onSeekCompleteListener!=null){
            _onSeekCompleteListener.onSeekComplete(mp);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Timber.v("AkamaiAnalyticsWrapper, onprepared");
        // Set before forwarding, so the app's listener can already read position and duration.
        _prepareDone= true;
        if(_onPreparedListener!=null){
            _onPreparedListener.onPrepared(mp);
        }
        if(_myPlugin !=null){
            // Checked after the app's listener ran: if that listener started playback, play is
            // reported, otherwise buffering is taken to have started.
            if(!isPlaying()){
                _myPlugin.handleBufferStart();
            }else{
                _myPlugin.handlePlay();
            }

        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Timber.v("AkamaiAnalyticsWrapper, oninfo");
        boolean r = false;
        if(_onInfoListener!=null){
            r= _onInfoListener.onInfo(mp, what, extra);
        }
        return r;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Timber.e("AkamaiAnalyticsWrapper, onerror");
        if(_myPlugin !=null){
            boolean handled = false;
            // Only these three what values are reported. For any other value nothing is sent and
            // the flag is set, so the completion that MediaPlayer delivers after an error left
            // unhandled by its listener does not also report a play end.
            if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK){
                _myPlugin.handleError("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                handled = true;
            }else if(what == MediaPlayer.MEDIA_ERROR_SERVER_DIED ){
                _myPlugin.handleError("MEDIA_ERROR_SERVER_DIED");
                handled = true;
            }else if(what == MediaPlayer.MEDIA_ERROR_UNKNOWN ){
                _myPlugin.handleError("MEDIA_ERROR_UNKNOWN");
                handled = true;
            }
            _errorButNoPluginEnd = !handled;
        }
        // The app listener's answer is passed back to the player; with no app listener, false is
        // returned.
        boolean r=false;
        if(_onErrorListener!=null){
            r = _onErrorListener.onError(mp, what, extra);
        }

        // Cleared after forwarding, so the app's error listener can still read position and
        // duration.
        _prepareDone =false;
        return r;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        Timber.v("AkamaiAnalyticsWrapper, oncompletion");
        // A completion following an unreported error is not reported as a play end; the flag is
        // consumed in the else branch instead.
        if(_myPlugin !=null && !_errorButNoPluginEnd){
            _myPlugin.handlePlayEnd(EndReasonCodes.Play_End_Detected.toString());
        }else{
            _errorButNoPluginEnd = false;
        }
        if(_onCompletionListener!=null){
            _onCompletionListener.onCompletion(mp);
        }
        // The flag is false here either way, so this hinges on whether the plugin is still set
        // after the app's listener ran, e.g. whether that listener called stop or reset.
        if(_myPlugin !=null && !_errorButNoPluginEnd){
            _prepareDone =false;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if(_onBufferingUpdateListener!=null){
            _onBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
        if(_myPlugin !=null){
            // Anything below 100 percent counts as buffering, so an update of 40 reports buffer
            // start and 100 reports buffer end; the plugin is told on every update.
            if(percent <= 99){
                _myPlugin.handleBufferStart();
            }else{
                _myPlugin.handleBufferEnd();
            }
        }
    }

    /*
     *
     * forwarded mediaplayer methods
     *
     *
     */


    public static int getCurrentPosition() {
        int r = 0;
        // Returns 0 until onPrepared has run, so the plugin's polls before preparation or after an
        // error do not query the player.
        if(_mp!=null && _prepareDone){
            r= _mp.getCurrentPosition();
        }
        return r;
    }

    public static int getDuration() {
        int r = 0;
        // Any exception from the player is caught and 0 is returned.
        try{
            if(_mp!=null && _prepareDone){
                r= _mp.getDuration();
            }
        }catch(Exception e){
          //no trace
        }
        return r;
    }

    /**
     * Unlike position and duration, these are not gated on the prepared state.
     */
    public static int getVideoHeight() {
        int r = 0;
                if(_mp!=null){
            r= _mp.getVideoHeight();
        }
        return r;
    }

    public static int getVideoWidth() {
        int r = 0;
        if(_mp!=null){
            r= _mp.getVideoWidth();
        }
        return r;
    }

    public static boolean isLooping() {

        boolean r = false;
        if(_mp!=null){
            r= _mp.isLooping();
        }
        return r;    }

    public static boolean isPlaying() {
        boolean r = false;
        if(_mp!=null){
            r= _mp.isPlaying();
        }
        return r;
    }

    public static void pause() throws IllegalStateException {
        // The player pauses first; the plugin is told even when no player is set.
        if(_mp!=null){
            _mp.pause();
        }
        if(_myPlugin !=null){
            _myPlugin.handlePause();
        }
    }

    public static void prepare()
            throws IOException, IllegalStateException {
        if(_mp!=null){
            _mp.prepare();
        }
    }

    public static void prepareAsync() throws IllegalStateException {
        if(_mp!=null){
            _mp.prepareAsync();
        }
    }


    public static void release() {
        Timber.v("AkamaiAnalyticsWrapper, release");
        // Reports a close but keeps the plugin, so later activity hooks still report to it; the
        // player reference stays set after release.
        if(_myPlugin !=null){
            _myPlugin.handleError(ErrorCodes.Application_Close.toString());
        }
        _prepareDone = false;
        if(_mp!=null){
            _mp.release();
        }
    }

    public static void reset() {
        Timber.v("AkamaiAnalyticsWrapper, reset");
        // Closes the session and drops the plugin, so every later report is skipped until init
        // runs again.
        if(_myPlugin !=null){
            _myPlugin.handleError(ErrorCodes.Application_Close.toString());
        }
        _myPlugin = null;
        _prepareDone = false;
        if(_mp!=null){
            _mp.reset();
        }
    }

    public static void seekTo(int msec) throws IllegalStateException {
        if(_myPlugin !=null){
            // The position is read before seeking, so the plugin gets the starting point of the
            // seek.
            _myPlugin.handleSeekStart(getCurrentPosition());
        }
        if(_mp!=null){
            _mp.seekTo(msec);
        }
    }

    public static void setAudioStreamType(int streamtype) {
        if(_mp!=null){
            _mp.setAudioStreamType(streamtype);
        }
    }


    public static void setDataSource(Context context, Uri uri)
            throws
            IOException,
            IllegalArgumentException,
            SecurityException,
            IllegalStateException {
        // The Uri's string form is recorded as the stream URL before the player is called; uri
        // must be non-null.
        _streamURL=uri.toString();
        if(_mp!=null){
            _mp.setDataSource(context, uri);
        }

    }

    public static void setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException,
            IllegalStateException {
        // A file descriptor source has no URL, so the plugin sees "-".
        _streamURL= STRING_DEFAULT;
        if(_mp!=null){
            _mp.setDataSource(fd, offset, length);
        }
    }

    public static void setDataSource(FileDescriptor fd)
            throws
            IOException,
            IllegalArgumentException,
            IllegalStateException {
        _streamURL= STRING_DEFAULT;
        if(_mp!=null){
            _mp.setDataSource(fd);
        }
    }

    public static void setDataSource(String url)
            throws
            IOException,
            IllegalArgumentException,
            IllegalStateException {
        _streamURL=url;
        if(_mp!=null){
            _mp.setDataSource(url);
        }
    }

    public static void setDisplay(SurfaceHolder sh) {
        if(_mp!=null){
        _mp.setDisplay(sh);
        }
    }

    public static void setLooping(boolean looping) {
        if(_mp!=null){
            _mp.setLooping(looping);
        }
    }

    /**
     * Each of these setters only stores the listener for forwarding; passing null stops forwarding
     * for that event.
     */
    public static void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        _onBufferingUpdateListener=listener;
    }

    public static void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        _onCompletionListener=listener;


    }

    public static void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        _onErrorListener=listener;

    }

    public static void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        _onInfoListener=listener;

    }

    public static void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        _onPreparedListener=listener;

    }


    public static void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        _onSeekCompleteListener=listener;

    }

    public static void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        _onVideoSizeChangedListener=listener;
    }

    public static void setScreenOnWhilePlaying(boolean screenon) {
        if(_mp!=null){
            _mp.setScreenOnWhilePlaying(screenon);
        }
    }

    public static void setVolume(float leftVolume, float rightVolume) {
        if(_mp!=null){
            _mp.setVolume(leftVolume, rightVolume);
        }
    }

    public static void setWakeMode(Context context, int mode) {
        if(_mp!=null){
            _mp.setWakeMode(context, mode);
        }

    }


    public static void start() throws IllegalStateException {
        if(_mp!=null){
            _mp.start();
        }
        if(_myPlugin !=null){
            // handleResume gets true when the player is not playing right after start, e.g. while
            // it is still buffering.
            _myPlugin.handleResume(!isPlaying());
        }
    }

    public static void stop() throws IllegalStateException {
        Log.v("AKAWRAPPER", "stop");
        // Like reset, drops the plugin after reporting a close, so reports stop until the next
        // init.
        if(_myPlugin !=null){
            _myPlugin.handleError(EndReasonCodes.Application_Close.toString());
        }
        _myPlugin = null;

        if(_mp!=null){
            _mp.stop();
        }
        _prepareDone =false;
    }


    /*
     *
     * activity calls these
     */

    public static void onPause(final boolean finishing) {
        // finishing true means the activity is ending, so the session is reported closed;
        // otherwise it only moves to the background and the flag records that.
        if(_myPlugin != null){
            if(!finishing){
                _myPlugin.handleEnterBackground();
                _iminbackground = true;
            }else{
                _myPlugin.handleError(EndReasonCodes.Application_Close.toString());
            }

        }


    }


    public static void onResume() {

        if(_myPlugin!=null){

            // Clears the flag and tells the plugin the app is back in the foreground.
            if(_iminbackground){
                _myPlugin.handleExitBackground();
                _iminbackground=false;
            }
        }
    }

    public static void onDestroy() {
        // onDestroy and onStop report a close but keep the plugin, so several close reports can
        // follow each other.
        if(_myPlugin!=null){
            _myPlugin.handleError(EndReasonCodes.Application_Close.toString());
        }
    }

    public static void onStop() {
        if(_myPlugin!=null){
            _myPlugin.handleError(EndReasonCodes.Application_Close.toString());
        }
    }

}
