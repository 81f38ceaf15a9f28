/*
 * Supplies ContentRestrictionManager instances, each built around a RestrictionFormatter taken
 * from a provider. get asks the provider on every call, so whether instances share one formatter
 * depends on how that provider is scoped.
 */
package fi.melrivia.areena.util;

import dagger.internal.Factory;

import fi.melrivia.areena.provider.RestrictionFormatter;

import javax.inject.Provider;

public final class ContentRestrictionManager_Factory implements Factory<ContentRestrictionManager> {
  private final Provider<RestrictionFormatter> restrictionFormatterProvider;

  public ContentRestrictionManager_Factory(
      Provider<RestrictionFormatter> restrictionFormatterProvider) {
    this.restrictionFormatterProvider = restrictionFormatterProvider;
  }

  @Override
  public ContentRestrictionManager get() {
    return newInstance(restrictionFormatterProvider.get());
  }

  public static ContentRestrictionManager_Factory create(
      Provider<RestrictionFormatter> restrictionFormatterProvider) {
    return new ContentRestrictionManager_Factory(restrictionFormatterProvider);
  }

  /**
   * Static, so a manager can be built from a ready formatter without creating a factory.
   */
  public static ContentRestrictionManager newInstance(RestrictionFormatter restrictionFormatter) {
    return new ContentRestrictionManager(restrictionFormatter);
  }
}
