/*
 * Supplies ReviewController instances for Dagger: each get() takes the Context from its provider
 * and constructs a new ReviewController from it, with no caching or null checks. create and
 * newInstance are static shortcuts to the factory and the controller.
 */
package fi.melrivia.areena.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewController_Factory implements Factory<ReviewController> {
  private final Provider<Context> contextProvider;

  public ReviewController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewController get() {
    return newInstance(contextProvider.get());
  }

  public static ReviewController_Factory create(Provider<Context> contextProvider) {
    return new ReviewController_Factory(contextProvider);
  }

  public static ReviewController newInstance(Context context) {
    return new ReviewController(context);
  }
}
