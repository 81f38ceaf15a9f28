/*
 * Declares a media player contract whose methods and signatures match those of
 * android.media.MediaPlayer, so callers can hold a player through this interface and still
 * register MediaPlayer's own callback types. The IllegalStateException clauses follow that class's
 * lifecycle, in which a data source is set and then prepared before start, pause, stop or seekTo
 * are used.
 */
package fi.melrivia.areena.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;

public interface ICustomMediaPlayer {

    void reset();

    void setAudioStreamType(int mp);

    void release();

    /**
     * the asynchronous counterpart of prepare; in MediaPlayer, completion is reported to the
     * listener set through setOnPreparedListener instead of by the call returning.
     */
    void prepareAsync() throws IllegalStateException;

    void prepare() throws IOException, IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    /**
     * reads length bytes starting at byte offset within the descriptor, so media can be played
     * from a section of a larger file.
     */
    void setDataSource(FileDescriptor fd, long offset, long length)
            throws IOException, IllegalArgumentException, IllegalStateException;

    void setDataSource(FileDescriptor fd) throws IOException, IllegalArgumentException, IllegalStateException;

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    boolean isLooping();

    boolean isPlaying();

    void seekTo(int msec) throws IllegalStateException;

    int getCurrentPosition();

    int getDuration();

    int getVideoHeight();

    int getVideoWidth();

    void setWakeMode(Context mAppContext, int mp);

    void setScreenOnWhilePlaying(boolean screenOn);

    int getAudioSessionId();

    void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener mOnMediaBufferingListener);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener mOnMediaCompletionListener);

    void setOnErrorListener(MediaPlayer.OnErrorListener mOnMediaErrorListener);

    void setOnInfoListener(MediaPlayer.OnInfoListener mOnMediaInfoListener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener mOnMediaPreparedListener);

    void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener mOnVideoSeekCompleteListener);

    void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener);

    void setLooping(boolean looping);

    /**
     * returns a MediaPlayer, for code that needs calls this interface does not declare.
     */
    MediaPlayer getMp();

}
