/*
 * Supplies a String binding by resolving a Context and passing it to
 * SharedModule.getAkamaiViewerId, rejecting a null string.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetAkamaiViewerIdFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetAkamaiViewerIdFactory(
      SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context provider is queried on every call before the module method runs, and this class
    // stores no previous result.
    return getAkamaiViewerId(module, contextProvider.get());
  }

  public static SharedModule_GetAkamaiViewerIdFactory create(
      SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_GetAkamaiViewerIdFactory(module, contextProvider);
  }

  public static String getAkamaiViewerId(SharedModule instance, Context context) {
    // A null string from the module throws NullPointerException; an empty string is not rejected,
    // since only null is checked.
    return Preconditions.checkNotNull(
        instance.getAkamaiViewerId(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
