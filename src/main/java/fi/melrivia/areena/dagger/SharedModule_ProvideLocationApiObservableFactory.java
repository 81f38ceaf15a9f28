/*
 * Supplies an RxJava Observable of LocationInfo from SharedModule.provideLocationApiObservable;
 * get() asks the module on every call and rejects a null Observable with NullPointerException.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.model.LocationInfo;

import rx.Observable;

public final class SharedModule_ProvideLocationApiObservableFactory implements Factory<Observable<LocationInfo>> {
  private final SharedModule module;

  public SharedModule_ProvideLocationApiObservableFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Observable<LocationInfo> get() {
    return provideLocationApiObservable(module);
  }

  public static SharedModule_ProvideLocationApiObservableFactory create(SharedModule module) {
    return new SharedModule_ProvideLocationApiObservableFactory(module);
  }

  /**
   * The check covers only the Observable reference; LocationInfo items it emits later are not
   * checked.
   */
  public static Observable<LocationInfo> provideLocationApiObservable(SharedModule module) {
    return Preconditions.checkNotNull(module.provideLocationApiObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
