/*
 * Abstract contract for a cast-capable player host. It covers connection and session queries,
 * local and remote playback state, loading or queueing media on the receiver, a cast-availability
 * observable, showing the cast dialog and stopping casting. It holds no state and implements
 * nothing itself.
 */
package fi.melrivia.areena.cast;

import android.content.Context;

import androidx.fragment.app.h0_2;

import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.player.PlayerHost;

import java.util.List;

public abstract class CastPlayerBase implements PlayerHost {
   public abstract CastManager.CastState getCastState();

   public abstract void initCastContext(Context context);

   public abstract boolean isCastConnected();

   public abstract boolean isCastSessionActive();

   public abstract boolean isPlaying();

   public abstract boolean isRemotePlaying();

   public abstract void loadMedia(MediaPlayerCombo combo, int position);

   public abstract rx.Observable<Boolean> observeCastAvailable();

   public abstract void pausePlayback();

   public abstract void playMediaItem(int index, ICommonMediaInfo mediaInfo);

   /**
    * The wildcard accepts lists of any ICommonMediaInfo subtype without copying them into a new
    * list.
    */
   public abstract void queueMediaItems(List<? extends ICommonMediaInfo> items);

   public abstract void showCastDialog(h0_2 manager);

   public abstract void stopCast();
}
