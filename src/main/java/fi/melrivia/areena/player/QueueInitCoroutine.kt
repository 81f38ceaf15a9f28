/*
 * Restores the signed-in user's last played item, then follows the user queue for as long as it
 * emits.
 */
package fi.melrivia.areena.player

internal suspend fun AreenaPlayerService.initQueueManager() {
    if (currentUser.hasUser()) {
        val lastPlayed = historyService.getLastPlayedItem()
        // This restores only when not casting and nothing is current; otherwise the user's
        // position is not applied.
        if (!isCastActive && playQueue.current == null) {
            startPositionMillis = lastPlayed?.userWatchedDurationMillis
            currentPlayerInfo = null
            playQueue.setCurrent(lastPlayed)
        }
    }

    // Restoring first lets the collector see a current item and skip promoting the queue head.
    areenaUserQueueController.getUserQueue().collect(QueueUpdateCollector(this))
}
