package fi.melrivia.areena.player

internal suspend fun AreenaPlayerService.initQueueManager() {
    if (currentUser.hasUser()) {
        val mediaItemDao = historyService.mediaItemDao
        val lastPlayed = mediaItemDao.getLastPlayed()
        if (!isCastActive() && playQueue.currentItem == null) {
            savedPosition = lastPlayed?.userWatchedDurationMillis
            currentPlayerCombo = null
            playQueue.playItem(lastPlayed)
        }
    }

    // collect suspends for as long as the store keeps emitting, so nothing placed after this line
    // runs meanwhile.
    areenaUserQueueController.repository.queueStore.observeAll().collect(QueueUpdateCollector(this))
}
