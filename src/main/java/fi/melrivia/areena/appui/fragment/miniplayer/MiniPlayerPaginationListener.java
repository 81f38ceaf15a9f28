/*
 * Handles paging callbacks from PaginatingRecyclerView for the mini player queue. Reaching the
 * forward end calls p() on the view model's current playback queue. Backward loading only logs an
 * error, and width changes are ignored.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public final class MiniPlayerPaginationListener implements PaginatingRecyclerView.PageLoadListener {
   public final MiniPlayerQueueFragment fragment;

   public MiniPlayerPaginationListener(MiniPlayerQueueFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLoadBackwards() {
      timber.log.Timber.e("onPageLoadBackwards: TODO");
   }

   @Override
   public final void onLoadForwards() {
      int classInitMarker = MiniPlayerQueueFragment.classInitMarker;
      zd.a_2 queue = this.fragment.getViewModel().playbackQueue.d();
      // The queue value can be null, for example before one is set; then forward paging does
      // nothing.
      if (queue != null) {
         queue.p();
      }

   }

   @Override
   public final void onWidthChanged(int width) {
   }
}
