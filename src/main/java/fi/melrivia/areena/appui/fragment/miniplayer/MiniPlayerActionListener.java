/*
 * Receives the a() callback of kd.c_2.b_2 and forwards it to the queue fragment's view model by
 * calling handleAction().
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

public final class MiniPlayerActionListener implements kd.c_2.b_2 {
   public final MiniPlayerQueueFragment fragment;

   public MiniPlayerActionListener(MiniPlayerQueueFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a() {
      int classInitMarker = MiniPlayerQueueFragment.classInitMarker;
      this.fragment.getViewModel().handleAction();
   }
}
