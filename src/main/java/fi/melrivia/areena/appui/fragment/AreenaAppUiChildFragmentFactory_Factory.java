/*
 * A Dagger factory for AreenaAppUiChildFragmentFactory. get and newInstance build a new instance
 * on every call. create returns one shared factory.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.internal.Factory;

public final class AreenaAppUiChildFragmentFactory_Factory implements Factory<AreenaAppUiChildFragmentFactory> {
  /**
   * The factory holds no state, so a single shared instance serves every caller of create.
   */
  private static final AreenaAppUiChildFragmentFactory_Factory INSTANCE = new AreenaAppUiChildFragmentFactory_Factory();

  @Override
  public AreenaAppUiChildFragmentFactory get() {
    return new AreenaAppUiChildFragmentFactory();
  }

  public static AreenaAppUiChildFragmentFactory_Factory create() {
    return INSTANCE;
  }

  public static AreenaAppUiChildFragmentFactory newInstance() {
    return new AreenaAppUiChildFragmentFactory();
  }
}
