/*
 * Reads the current playback position and player from the saver's listener and callback. If the
 * player is not live and both the position and the media info are present, it saves that position
 * for the media to local history on an IO coroutine. Null, live or negative cases are only logged.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.service.CacheScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the current media position to the local history.
 */
class SavePositionRunnable(private val mSaver: AreenaHistoryPositionSaver) : Runnable {
    override fun run() {
        val mCurrentPosition = mSaver.listener?.currentPosition2()

        val mPlayer = mSaver.callback?.currentPlayerCombo()

        val currentPlayerMediaInfo = mPlayer?.mediaInfo

        // A null listener or callback makes these values null, which ends in the logged else
        // branch.
        if (mPlayer != null && !mPlayer.isUsingLivePlayer && mCurrentPosition != null) {
            if (mCurrentPosition >= 0 && currentPlayerMediaInfo != null) {
                // A fresh scope is created on each run, so the save completes asynchronously after
                // run() has returned.
                CoroutineScope(Dispatchers.IO).launch {
                    timber.log.Timber.d("mPlayableItem %s %s, %d", currentPlayerMediaInfo.id, currentPlayerMediaInfo.title, mCurrentPosition)
                    // The position is passed through fromMillis together with the media duration,
                    // so it is treated as milliseconds.
                    mSaver.historyService.saveMediaPosition(currentPlayerMediaInfo,
                        MediaPositionData.fromMillis(mCurrentPosition, currentPlayerMediaInfo.duration),
                        CacheScope.LOCAL)
                }
            } else {
                timber.log.Timber.e("Current position is negative or currentPlayerMediaInfo is null")
            }
        } else {
            timber.log.Timber.e("mPlayableItem is null or live")
        }
    }
}
