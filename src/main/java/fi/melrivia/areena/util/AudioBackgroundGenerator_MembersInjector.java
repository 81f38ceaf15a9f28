/*
 * Fills two fields of an existing AudioBackgroundGenerator from providers: a
 * PicassoAttributesProvider and a Context. injectMembers asks each provider once per call and
 * writes the fields by direct assignment, so those fields must be visible from this package rather
 * than private.
 */
package fi.melrivia.areena.util;

import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class AudioBackgroundGenerator_MembersInjector implements MembersInjector<AudioBackgroundGenerator> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<Context> contextProvider;

  public AudioBackgroundGenerator_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<Context> contextProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AudioBackgroundGenerator> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<Context> contextProvider) {
    return new AudioBackgroundGenerator_MembersInjector(picassoAttributesProvider, contextProvider);
  }

  @Override
  public void injectMembers(AudioBackgroundGenerator instance) {
    // The Picasso attributes field is set before the context, but neither assignment reads the
    // other, so their order carries no dependency.
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectPicassoAttributesProvider(AudioBackgroundGenerator instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    // Plain field write with no null check; a null from the provider is stored as is.
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectContext(AudioBackgroundGenerator instance, Context context) {
    instance.context = context;
  }
}
