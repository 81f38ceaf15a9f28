/*
 * Runs one of several unrelated actions on e, picked by the branch number c when run() is called.
 * Each branch first casts e to the type it needs, so a mismatched pair of e and c fails with a
 * ClassCastException. The actions are: refreshing an activity's menu, highlighting and selecting a
 * card in small carousels and then scheduling a follow-up callback, padding subtitles, asking a
 * playlist for more items, and stopping media tracking.
 */
package androidx.activity

import androidx.fragment.app.Fragment
import androidx.media3.ui.SubtitleView
import app.ui.cardlist.CardListAdapter
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.player.playlist.PlayerPlaylistView
import fi.melrivia.areena.util.MediaTrackingManager

class b_2(@JvmField val e: Any?, @JvmField val c: Int) : Runnable {
  override fun run() {
    when (c) {
      0 -> (e as ComponentActivity).invalidateMenu()
      1 -> Fragment.x(e as Fragment)
      2 -> {
        e as androidx.room.q_2
        throw NullPointerException()
      }
      4 -> {
        val home = e as CardListAdapter
        val pageStartId = home.pendingId
        val pageId = home.selectedId
        // Both ids must be set; if either is null, nothing happens.
        if (pageStartId != null && pageId != null) {
          // Only small horizontal lists without images are handled. In each one, cards for the
          // current service that are already marked selected are recoloured.
          home.innerLists.filter { list ->
            list.style.layout == AppUiListStyle.Layout.Horizontal
                    && list.style.image == AppUiListStyle.Image.None
                    && list.style.size == AppUiListStyle.Size.Small
          }.forEach { carousel ->
            carousel.cards
                    .filter { it.broadcastService == pageId && it.selected.get() }
                    .forEach { it.setBackgroundColor(home.resources.getString(R.color.selected_background)) }
            // The first card, in list order, that matches the test on pageId and pageStartId is
            // selected together with its index.
            carousel.cards.withIndex().find { (_, card) ->
              androidx.compose.animation.core.y_2.E(card, pageId, pageStartId)
            }?.also { (index, card) ->
              home.selectCard(card, index)
              val pageEndId = card.broadcastEndDate?.i()
              home.handler.run {
                // Any pending backCallback is removed first, so this path leaves at most one
                // queued on the handler.
                removeCallbacks(home.backCallback)
                // Without an end value, pendingId and selectedId keep their old values and nothing
                // is rescheduled.
                if (pageEndId != null) {
                  home.pendingId = pageEndId
                  // The delay is end minus start. For example, an end of 5000 and a start of 2000
                  // runs backCallback 3000 ms later.
                  val diff = pageEndId - pageStartId
                  home.selectedId = pageId
                  postDelayed(home.backCallback, diff)
                }
              }
            }
          }
        }
      }
      5 -> (e as SubtitleView).run {
        // Bottom padding becomes 8% of the height, so a height of 500 px gives 40 px. The other
        // three sides keep their current padding.
        setPadding(paddingLeft, paddingTop, paddingRight, (height * 0.08f).toInt())
      }
      6 -> (e as PlayerPlaylistView).run {
        // More items are requested only when nothing lies beyond the visible area and the manager
        // reports no next item.
        if (!binding.recycler.hasItemsBeyondViewport()) {
          manager?.let {
            if (!it.hasNext()) it.loadNext()
          }
        }
      }
      else -> {
        // Any c without its own branch ends up here. The timer is cancelled and cleared, so later
        // code sees no heartbeat running.
        val manager = e as MediaTrackingManager
        manager.mediaTracker.stop()
        manager.heartbeatTimer?.cancel()
        manager.heartbeatTimer = null
      }
    }
  }

}
