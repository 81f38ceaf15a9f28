/*
 * Fills the injectable fields of an ImageAppUiViewFragmentAdapter from two Dagger providers.
 * injectMembers first hands the child fragment factory to the superclass-level helper in
 * AppUiViewFragmentAdapter_MembersInjector, then writes the Picasso attributes provider straight
 * into the field, so the inherited member is set before the adapter's own. The static
 * injectPicassoAttributesProvider sets that one field from a value the caller already holds,
 * without building an injector.
 */
package fi.melrivia.areena.appui.fragment.adapter;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;
import fi.melrivia.areena.provider.PicassoAttributesProvider;

import javax.inject.Provider;

public final class ImageAppUiViewFragmentAdapter_MembersInjector implements MembersInjector<ImageAppUiViewFragmentAdapter> {
    private final Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider;

    private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

    public ImageAppUiViewFragmentAdapter_MembersInjector(Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider, Provider<PicassoAttributesProvider> picassoAttributesProvider) {
        this.appUiChildFragmentFactoryProvider = appUiChildFragmentFactoryProvider;
        this.picassoAttributesProvider = picassoAttributesProvider;
    }

    public static MembersInjector<ImageAppUiViewFragmentAdapter> create(Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider, Provider<PicassoAttributesProvider> picassoAttributesProvider) {
        return new ImageAppUiViewFragmentAdapter_MembersInjector(appUiChildFragmentFactoryProvider, picassoAttributesProvider);
    }

    @Override
    public void injectMembers(ImageAppUiViewFragmentAdapter instance) {
        // Each get() runs when injection happens, so the adapter receives whatever the provider
        // returns at that moment; the helper is reused because this member is declared for
        // AppUiViewFragmentAdapter.
        AppUiViewFragmentAdapter_MembersInjector.injectAppUiChildFragmentFactory(instance, appUiChildFragmentFactoryProvider.get());
        instance.picassoAttributesProvider = picassoAttributesProvider.get();
    }

    public static void injectPicassoAttributesProvider(ImageAppUiViewFragmentAdapter instance, PicassoAttributesProvider picassoAttributesProvider) {
        instance.picassoAttributesProvider = picassoAttributesProvider;
    }
}
