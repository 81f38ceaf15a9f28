/*
 * Builds ContentRestrictionManager objects for Dagger. get() calls the no-argument constructor and
 * then sets the restrictionFormatter field through ContentRestrictionManager_MembersInjector, so
 * every object it returns already has a formatter. newInstance only runs the constructor and
 * leaves injection to the caller.
 */
package fi.melrivia.areena.areenacore.util;

import dagger.internal.Factory;

import fi.melrivia.areena.provider.RestrictionFormatter;

import javax.inject.Provider;

public final class ContentRestrictionManager_Factory implements Factory<ContentRestrictionManager> {
    private final Provider<RestrictionFormatter> restrictionFormatterProvider;

    public ContentRestrictionManager_Factory(Provider<RestrictionFormatter> restrictionFormatterProvider) {
        this.restrictionFormatterProvider = restrictionFormatterProvider;
    }

    @Override
    public ContentRestrictionManager get() {
        ContentRestrictionManager instance = new ContentRestrictionManager();
        // Injection happens after construction, so the formatter is not yet set while the
        // constructor runs and must not be used there.
        ContentRestrictionManager_MembersInjector.injectRestrictionFormatter(instance, restrictionFormatterProvider.get());
        return instance;
    }

    public static ContentRestrictionManager_Factory create(Provider<RestrictionFormatter> restrictionFormatterProvider) {
        return new ContentRestrictionManager_Factory(restrictionFormatterProvider);
    }

    /**
     * Proxies {@link ContentRestrictionManager#ContentRestrictionManager()}.
     */
    public static ContentRestrictionManager newInstance() {
        return new ContentRestrictionManager();
    }
}
