/*
 * Injection target that MiniPlayerFragmentHiltBase casts its generated component to before filling
 * a MiniPlayerQueueFragment.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

public interface MiniPlayerFragmentComponent {
   void injectFragment(MiniPlayerQueueFragment fragment);
}
