/*
 * Dagger members injector for QueueImageFragment that sets its two injected fields,
 * picassoAttributesProvider and then bus, from the stored providers. Its static setters write the
 * package-visible fields directly and can be used without an injector instance.
 */
package fi.melrivia.areena.ui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class QueueImageFragment_MembersInjector implements MembersInjector<QueueImageFragment> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<RxBus> busProvider;

  public QueueImageFragment_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<RxBus> busProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<QueueImageFragment> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<RxBus> busProvider) {
    return new QueueImageFragment_MembersInjector(picassoAttributesProvider, busProvider);
  }

  @Override
  public void injectMembers(QueueImageFragment instance) {
    // No base-class injector is called, because QueueImageFragment extends the plain Fragment.
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectPicassoAttributesProvider(QueueImageFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectBus(QueueImageFragment instance, RxBus bus) {
    instance.bus = bus;
  }
}
