/*
 * Supplies the RxJavaCallAdapterFactory from SharedCommonModule.provideRxJavaCallAdapterFactory,
 * which takes no inputs. It is the same type that the AppUiService factory's call adapter provider
 * yields. Each get call invokes the module method again.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class SharedCommonModule_ProvideRxJavaCallAdapterFactoryFactory
    implements Factory<RxJavaCallAdapterFactory> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideRxJavaCallAdapterFactoryFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return provideRxJavaCallAdapterFactory(module);
  }

  public static SharedCommonModule_ProvideRxJavaCallAdapterFactoryFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideRxJavaCallAdapterFactory()}. */
  public static RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory(
      SharedCommonModule instance) {
    // A null adapter factory is rejected with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRxJavaCallAdapterFactory());
  }
}
