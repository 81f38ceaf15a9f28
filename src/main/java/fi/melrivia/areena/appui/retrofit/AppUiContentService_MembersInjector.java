/*
 * Injects an AppUiContentService through its setup method instead of through fields, handing it
 * four String providers for language, country, API app id and API app key. Both injectMembers and
 * the static injectSetup pass the Provider objects themselves rather than values taken from them,
 * so no get() runs here and when each string is read is left to setup.
 */
package fi.melrivia.areena.appui.retrofit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUiContentService_MembersInjector implements MembersInjector<AppUiContentService> {
    private final Provider<String> languageProvider;

    private final Provider<String> countryProvider;

    private final Provider<String> apiAppIdProvider;

    private final Provider<String> apiAppKeyProvider;

    /**
     * All four parameters share the type Provider<String>, so the order must match setup's
     * parameter order exactly; swapping two would still compile and would silently deliver the
     * wrong strings.
     */
    public AppUiContentService_MembersInjector(
            Provider<String> languageProvider,
            Provider<String> countryProvider,
            Provider<String> apiAppIdProvider,
            Provider<String> apiAppKeyProvider) {
        this.languageProvider = languageProvider;
        this.countryProvider = countryProvider;
        this.apiAppIdProvider = apiAppIdProvider;
        this.apiAppKeyProvider = apiAppKeyProvider;
    }

    public static MembersInjector<AppUiContentService> create(
            Provider<String> languageProvider,
            Provider<String> countryProvider,
            Provider<String> apiAppIdProvider,
            Provider<String> apiAppKeyProvider) {
        return new AppUiContentService_MembersInjector(languageProvider, countryProvider, apiAppIdProvider, apiAppKeyProvider);
    }

    @Override
    public void injectMembers(AppUiContentService instance) {
        instance.setup(languageProvider, countryProvider, apiAppIdProvider, apiAppKeyProvider);
    }

    public static void injectSetup(AppUiContentService instance,
            Provider<String> languageProvider,
            Provider<String> countryProvider,
            Provider<String> apiAppIdProvider,
            Provider<String> apiAppKeyProvider) {
        instance.setup(languageProvider, countryProvider, apiAppIdProvider, apiAppKeyProvider);
    }
}
