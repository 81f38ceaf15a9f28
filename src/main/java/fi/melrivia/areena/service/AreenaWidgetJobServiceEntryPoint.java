/*
 * Component contract that AreenaJobIntentServiceBase casts to in order to inject its service.
 */
package fi.melrivia.areena.service;

public interface AreenaWidgetJobServiceEntryPoint
{
  void inject(AreenaWidgetJobIntentService service);
}
