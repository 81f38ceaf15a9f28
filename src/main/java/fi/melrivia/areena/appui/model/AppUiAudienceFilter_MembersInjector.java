/*
 * Dagger members injector that fills the currentUser and appContext fields of an
 * AppUiAudienceFilter from two providers. create() just wraps the providers. injectMembers calls
 * get() on each provider and passes the result to the matching static setter. The static setters
 * assign the field directly and can be called on their own.
 */
package fi.melrivia.areena.appui.model;

import android.content.Context;

import fi.melrivia.areena.user.CurrentUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUiAudienceFilter_MembersInjector implements MembersInjector<AppUiAudienceFilter> {
	private final Provider<CurrentUser> currentUserProvider;
	private final Provider<Context> appContextProvider;

	public AppUiAudienceFilter_MembersInjector(Provider<CurrentUser> provider, Provider<Context> provider2) {
		this.currentUserProvider = provider;
		this.appContextProvider = provider2;
	}

	public static MembersInjector<AppUiAudienceFilter> create(Provider<CurrentUser> provider, Provider<Context> provider2) {
		return new AppUiAudienceFilter_MembersInjector(provider, provider2);
	}

	public static void injectAppContext(AppUiAudienceFilter instance, Context appContext) {
		instance.appContext = appContext;
	}

	public static void injectCurrentUser(AppUiAudienceFilter instance, CurrentUser currentUser) {
		instance.currentUser = currentUser;
	}

	@Override
	public void injectMembers(AppUiAudienceFilter instance) {
		// currentUser is assigned before appContext. Each provider's get() runs exactly once per
		// injectMembers call.
		injectCurrentUser(instance, this.currentUserProvider.get());
		injectAppContext(instance, this.appContextProvider.get());
	}
}
