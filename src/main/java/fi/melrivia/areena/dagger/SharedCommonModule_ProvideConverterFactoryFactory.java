/*
 * Supplies the JacksonConverterFactory made by SharedCommonModule, the same type that the
 * AppUiService factory's converter provider yields. The module method takes no arguments, and each
 * get call invokes it again because this class holds no result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class SharedCommonModule_ProvideConverterFactoryFactory
    implements Factory<JacksonConverterFactory> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideConverterFactoryFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public JacksonConverterFactory get() {
    return provideConverterFactory(module);
  }

  public static SharedCommonModule_ProvideConverterFactoryFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideConverterFactoryFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideConverterFactory()}. */
  public static JacksonConverterFactory provideConverterFactory(SharedCommonModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideConverterFactory());
  }
}
