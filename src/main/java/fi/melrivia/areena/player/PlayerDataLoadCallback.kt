package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.AppUiModels
import app.appui.Page

/** Success callback that stores a loaded page into the queue */
class PlayerDataLoadCallback(private val queue: PlaybackQueue) : Function1<Page<AppUiModels?>, Boolean> {
  override fun invoke(page: Page<AppUiModels?>): Boolean {
    page.getTotalPages()
    val tc = page.getNextPageOffsetForwards()
    val times = queue
    // The page's next offset forwards becomes the next offset, and its more-pages-forwards flag
    // the more-pages flag.
    times.futureOffset = (tc)
    val rt = page.hasMorePagesForwards()
    times.futureHasMorePages = (rt)
    val gv = page.getData()
    val data = gv as AppUiModels?
    if (null != data) {
      // Null page data adds no cards, but the offset and flags are still updated.
      queue.recommendationItems.addAll(data.asCards())
    }
    // Cleared only after the page is stored. The return value reports whether more pages follow.
    queue.futureRequestInFlight = (false)
    return queue.futureHasMorePages
  }
}
