/*
 * Sets the single song provider field of a SongListFragment. It resolves the stored provider
 * through get() on each injectMembers call and writes the value directly, with no null check.
 */
package fi.melrivia.areena.ui.songlist;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.SongProvider;

import javax.inject.Provider;

public final class SongListFragment_MembersInjector implements MembersInjector<SongListFragment> {
  private final Provider<SongProvider> songProvider;

  /**
   * The Provider is kept, not its value, so later calls may receive a different object.
   */
  public SongListFragment_MembersInjector(Provider<SongProvider> songProvider) {
    this.songProvider = songProvider;
  }

  public static MembersInjector<SongListFragment> create(Provider<SongProvider> songProvider) {
    return new SongListFragment_MembersInjector(songProvider);
  }

  @Override
  public void injectMembers(SongListFragment instance) {
    injectSongProvider(instance, songProvider.get());
  }

  public static void injectSongProvider(SongListFragment instance, SongProvider songProvider) {
    instance.songProvider = songProvider;
  }
}
