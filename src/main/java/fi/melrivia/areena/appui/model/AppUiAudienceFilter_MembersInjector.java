package fi.melrivia.areena.appui.model;

import android.content.Context;

import fi.melrivia.areena.user.CurrentUser;

import re.a_2;

import tc.b_2;

/**
 * Fills the two injectable fields of AppUiAudienceFilter. Each provider's get() is called on every
 * injection, so each instance receives whatever the provider yields at that moment.
 */
public final class AppUiAudienceFilter_MembersInjector implements b_2<AppUiAudienceFilter> {
	private final a_2<CurrentUser> currentUserProvider;
	private final a_2<Context> appContextProvider;

	public AppUiAudienceFilter_MembersInjector(a_2<CurrentUser> provider, a_2<Context> provider2) {
		this.currentUserProvider = provider;
		this.appContextProvider = provider2;
	}

	public static b_2<AppUiAudienceFilter> create(a_2<CurrentUser> provider, a_2<Context> provider2) {
		return new AppUiAudienceFilter_MembersInjector(provider, provider2);
	}

	public static void injectAppContext(AppUiAudienceFilter instance, Context appContext) {
		instance.appContext = appContext;
	}

	public static void injectCurrentUser(AppUiAudienceFilter instance, CurrentUser currentUser) {
		instance.currentUser = currentUser;
	}

	/**
	 * Untyped entry point. Passing any object that is not an AppUiAudienceFilter fails the cast
	 * with ClassCastException.
	 */
	public void injectMembers(Object instance) {
		injectMembers((AppUiAudienceFilter) instance);
	}

	public void injectMembers(AppUiAudienceFilter instance) {
		injectCurrentUser(instance, this.currentUserProvider.get());
		injectAppContext(instance, this.appContextProvider.get());
	}
}
