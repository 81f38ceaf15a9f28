/*
 * Completes an ImageAppUiViewFragmentAdapter after construction by setting four dependencies,
 * using Dagger's MembersInjector. Static methods here write three of them: the Picasso attributes
 * provider, the application context and the persistent state selector. The child fragment factory
 * is written by AppUiViewFragmentAdapter_MembersInjector's static helper instead. injectMembers
 * ties these together, pulling each value from its stored provider in a fixed order.
 */
package fi.melrivia.areena.appui.epg;

import android.content.Context;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.PersistentStateAppUiSelector;
import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;
import fi.melrivia.areena.appui.fragment.adapter.AppUiViewFragmentAdapter_MembersInjector;
import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class ImageAppUiViewFragmentAdapter_MembersInjector implements MembersInjector<ImageAppUiViewFragmentAdapter> {
  private final Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

  public ImageAppUiViewFragmentAdapter_MembersInjector(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<Context> appContextProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    this.appUiChildFragmentFactoryProvider = appUiChildFragmentFactoryProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.appContextProvider = appContextProvider;
    this.persistentStateAppUiSelectorProvider = persistentStateAppUiSelectorProvider;
  }

  public static MembersInjector<ImageAppUiViewFragmentAdapter> create(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<Context> appContextProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    return new ImageAppUiViewFragmentAdapter_MembersInjector(
        appUiChildFragmentFactoryProvider,
        picassoAttributesProvider,
        appContextProvider,
        persistentStateAppUiSelectorProvider);
  }

  /**
   * The fragment factory is set first, through the other injector's helper, so that field is
   * assigned by the code for the adapter it belongs to. The three local fields follow. If a
   * provider throws, the fields after it stay unset. No value is checked for null.
   */
  @Override
  public void injectMembers(ImageAppUiViewFragmentAdapter instance) {
    AppUiViewFragmentAdapter_MembersInjector.injectAppUiChildFragmentFactory(instance, appUiChildFragmentFactoryProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
  }

  /**
   * The parameter has the same name as the provider field, but here it is the resolved
   * PicassoAttributesProvider value, not a javax Provider.
   */
  public static void injectPicassoAttributesProvider(ImageAppUiViewFragmentAdapter instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  /**
   * Stores the Context from appContextProvider as is. Nothing here checks which kind of Context it
   * is.
   */
  public static void injectAppContext(ImageAppUiViewFragmentAdapter instance,
      Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectPersistentStateAppUiSelector(ImageAppUiViewFragmentAdapter instance,
      PersistentStateAppUiSelector persistentStateAppUiSelector) {
    instance.persistentStateAppUiSelector = persistentStateAppUiSelector;
  }
}
