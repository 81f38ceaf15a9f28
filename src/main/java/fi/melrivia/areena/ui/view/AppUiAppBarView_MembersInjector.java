/*
 * Supplies an AppUiAppBarView with its PicassoAttributesProvider through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider, and injectMembers takes one value from it
 * and writes it straight into the view's field.
 */
package fi.melrivia.areena.ui.view;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class AppUiAppBarView_MembersInjector implements MembersInjector<AppUiAppBarView> {
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  public AppUiAppBarView_MembersInjector(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    this.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static MembersInjector<AppUiAppBarView> create(
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    return new AppUiAppBarView_MembersInjector(picassoAttributesProvider);
  }

  @Override
  public void injectMembers(AppUiAppBarView instance) {
    // get is called on every injection, so whether views share one instance depends on how the
    // Provider is scoped.
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
  }

  public static void injectPicassoAttributesProvider(AppUiAppBarView instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }
}
