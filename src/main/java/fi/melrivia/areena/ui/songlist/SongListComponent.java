/*
 * Declares one method that injects dependencies into a SongListFragment instance.
 */
package fi.melrivia.areena.ui.songlist;

public interface SongListComponent {
	void inject(SongListFragment songListFragment);
}
