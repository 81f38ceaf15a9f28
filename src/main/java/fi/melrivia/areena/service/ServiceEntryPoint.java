/*
 * Component contract that AreenaServiceBase casts to in order to inject an AbstractPlayerService.
 */
package fi.melrivia.areena.service;

public interface ServiceEntryPoint
{
  void inject(AbstractPlayerService service);
}
