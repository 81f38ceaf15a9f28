/*
 * Supplies CardAnalyticsService objects through one shared, stateless factory. create always
 * returns the same INSTANCE, while get builds a new service on every call with nothing to inject.
 */
package fi.melrivia.areena.apiservices.service;

import dagger.internal.Factory;

public final class CardAnalyticsService_Factory implements Factory<CardAnalyticsService> {
  private static final CardAnalyticsService_Factory INSTANCE = new CardAnalyticsService_Factory();

  @Override
  public CardAnalyticsService get() {
    return newInstance();
  }

  public static CardAnalyticsService_Factory create() {
    return INSTANCE;
  }

  public static CardAnalyticsService newInstance() {
    return new CardAnalyticsService();
  }
}
