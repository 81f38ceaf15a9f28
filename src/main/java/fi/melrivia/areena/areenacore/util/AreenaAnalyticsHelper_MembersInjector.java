/*
 * Injects an AreenaAnalyticsHelper in two stages. First, the login service, app context and app
 * info are set through the static helpers of AnalyticsHelper_MembersInjector, because these
 * members are declared for AnalyticsHelper. Then the helper's own contextualService and
 * cardAnalyticsService fields are assigned directly. The login service is wrapped with
 * DoubleCheck.lazy, so it is not created during injection, while the other four values are fetched
 * right away. The two static methods each set one of the helper's own fields from a ready value.
 */
package fi.melrivia.areena.areenacore.util;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import fi.melrivia.areena.apiservices.service.CardAnalyticsService;
import fi.melrivia.areena.interfaces.IAppInfo;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.util.AnalyticsHelper_MembersInjector;

import javax.inject.Provider;

public final class AreenaAnalyticsHelper_MembersInjector implements MembersInjector<AreenaAnalyticsHelper> {
    private final Provider<AbstractLoginService> loginServiceProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<IAppInfo> appInfoProvider;

    private final Provider<ContextualService> contextualServiceProvider;

    private final Provider<CardAnalyticsService> cardAnalyticsServiceProvider;

    public AreenaAnalyticsHelper_MembersInjector(Provider<AbstractLoginService> loginServiceProvider, Provider<Context> appContextProvider, Provider<IAppInfo> appInfoProvider, Provider<ContextualService> contextualServiceProvider, Provider<CardAnalyticsService> cardAnalyticsServiceProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.appContextProvider = appContextProvider;
        this.appInfoProvider = appInfoProvider;
        this.contextualServiceProvider = contextualServiceProvider;
        this.cardAnalyticsServiceProvider = cardAnalyticsServiceProvider;
    }

    public static MembersInjector<AreenaAnalyticsHelper> create(Provider<AbstractLoginService> loginServiceProvider, Provider<Context> appContextProvider, Provider<IAppInfo> appInfoProvider, Provider<ContextualService> contextualServiceProvider, Provider<CardAnalyticsService> cardAnalyticsServiceProvider) {
        return new AreenaAnalyticsHelper_MembersInjector(loginServiceProvider, appContextProvider, appInfoProvider, contextualServiceProvider, cardAnalyticsServiceProvider);
    }

    @Override
    public void injectMembers(AreenaAnalyticsHelper instance) {
        // DoubleCheck.lazy returns a Lazy whose first get() calls loginServiceProvider and caches
        // the result under double-checked locking, so the login service is built only when the
        // helper first asks for it, and later calls return that same object.
        AnalyticsHelper_MembersInjector.injectLoginService(instance, DoubleCheck.lazy(loginServiceProvider));
        AnalyticsHelper_MembersInjector.injectAppContext(instance, appContextProvider.get());
        AnalyticsHelper_MembersInjector.injectAppInfo(instance, appInfoProvider.get());
        // The helper's own fields are set last, after every member handled by the parent injector
        // is already in place.
        instance.contextualService = contextualServiceProvider.get();
        instance.cardAnalyticsService = cardAnalyticsServiceProvider.get();
    }

    public static void injectContextualService(AreenaAnalyticsHelper instance, ContextualService contextualService) {
        instance.contextualService = contextualService;
    }

    public static void injectCardAnalyticsService(AreenaAnalyticsHelper instance, CardAnalyticsService cardAnalyticsService) {
        instance.cardAnalyticsService = cardAnalyticsService;
    }
}
