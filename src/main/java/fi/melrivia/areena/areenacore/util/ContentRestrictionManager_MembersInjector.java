/*
 * Sets the restrictionFormatter field of an existing ContentRestrictionManager from a Dagger
 * provider. injectMembers fetches a formatter on each call. The static injectRestrictionFormatter
 * takes a ready value, and ContentRestrictionManager_Factory calls it right after constructing
 * each manager.
 */
package fi.melrivia.areena.areenacore.util;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.RestrictionFormatter;

import javax.inject.Provider;

public final class ContentRestrictionManager_MembersInjector implements MembersInjector<ContentRestrictionManager> {
    private final Provider<RestrictionFormatter> restrictionFormatterProvider;

    public ContentRestrictionManager_MembersInjector(Provider<RestrictionFormatter> restrictionFormatterProvider) {
        this.restrictionFormatterProvider = restrictionFormatterProvider;
    }

    public static MembersInjector<ContentRestrictionManager> create(Provider<RestrictionFormatter> restrictionFormatterProvider) {
        return new ContentRestrictionManager_MembersInjector(restrictionFormatterProvider);
    }

    @Override
    public void injectMembers(ContentRestrictionManager instance) {
        // The field is assigned from outside its class, so it must stay visible to this package.
        instance.restrictionFormatter = restrictionFormatterProvider.get();
    }

    public static void injectRestrictionFormatter(ContentRestrictionManager instance, RestrictionFormatter restrictionFormatter) {
        instance.restrictionFormatter = restrictionFormatter;
    }
}
