/*
 * Fills a CarouselImageFragment's picassoAttributesProvider field for Dagger. The constructor or
 * create() stores a Provider, and injectMembers pulls one value from it and hands it to the static
 * setter, which writes the field directly.
 */
package fi.melrivia.areena.ui.carousel;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class CarouselImageFragment_MembersInjector implements MembersInjector<CarouselImageFragment> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  public CarouselImageFragment_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static MembersInjector<CarouselImageFragment> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    return new CarouselImageFragment_MembersInjector(picassoAttributesProvider);
  }

  @Override
  public void injectMembers(CarouselImageFragment instance) {
    // get() runs again on every injection, so whether fragments share one instance depends on how
    // the binding is scoped.
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
  }

  public static void injectPicassoAttributesProvider(CarouselImageFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }
}
