/*
 * Builds MiniPlayerBackgroundLoader instances for Dagger by passing a PicassoAttributesProvider to
 * the loader's constructor. get() pulls that dependency from the stored provider on every call, so
 * each call returns a new loader.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import dagger.internal.Factory;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class MiniPlayerBackgroundLoader_Factory implements Factory<MiniPlayerBackgroundLoader> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  public MiniPlayerBackgroundLoader_Factory(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
  }

  @Override
  public MiniPlayerBackgroundLoader get() {
    return newInstance(picassoAttributesProvider.get());
  }

  public static MiniPlayerBackgroundLoader_Factory create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    return new MiniPlayerBackgroundLoader_Factory(picassoAttributesProvider);
  }

  /**
   * Static entry point that skips the provider, for a caller that already holds the dependency.
   */
  public static MiniPlayerBackgroundLoader newInstance(
      PicassoAttributesProvider picassoAttributesProvider) {
    return new MiniPlayerBackgroundLoader(picassoAttributesProvider);
  }
}
